/*
 * Reacts to a model callback from the mini profile dialog. It opens the profile screen for the
 * stored url, closes the dialog, and then resets the dialog input field's end icon and suffix
 * text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowModelAction implements Function1 {
    public final MiniProfileDialog owner;
    public final int requestCode;
    public final String url;

    public ShowModelAction(int i, MiniProfileDialog miniProfileDialog, String str) {
        this.owner = miniProfileDialog;
        this.requestCode = i;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseModelV2 it = (BaseModelV2) obj;
        MiniProfileDialog miniProfileDialog = this.owner;
        Context context = miniProfileDialog.getContext();
        // The stored request code goes into ProfileArgs, while the activity start below uses its
        // own fixed code.
        Intent intentCreateIntent = ProfileActivityContract.INSTANCE.createIntent(context, new ProfileArgs(this.url, this.requestCode, null, false, false, 60));
        ActivityUtils.startActivityForResultSafely(1940, miniProfileDialog.context, intentCreateIntent);
        MiniProfileDialog.dismissSafely(miniProfileDialog);
        MiniProfileBinding miniProfileBinding = miniProfileDialog.binding;
        // The input field is reset after the dialog is dismissed, which clears both the tap end
        // icon and the tap suffix text.
        miniProfileBinding.inputLayout.setTapEndIconDrawable(null);
        miniProfileBinding.inputLayout.setTapSuffixText("");
        return Unit.INSTANCE;
    }
}
