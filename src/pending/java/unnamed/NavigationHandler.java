/*
 * Kotlin one-argument function whose behaviour depends on tag. Tag 0 treats the target as a mini
 * profile dialog: it runs the dialog's onClose callback if one is set, opens the profile screen
 * for the dialog's user and profile type, and hides the dialog's action view. Any other tag treats
 * the target as a voice chat activity: it dismisses the dialogs and starts a new instance as a
 * recall, passing the Boolean argument as the fast-matching flag along with the view model's
 * blind-mode setting, then finishes the current activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationHandler implements Function1 {
    public final int tag;
    public final Object target;

    public NavigationHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke(Object p) {
        switch (tag) {
            case 0: {
                SologramMiniProfileDialog dlg = (SologramMiniProfileDialog) target;
                ((BaseModelV2)p).getClass();
                Function0<Unit> onClose = dlg.onClose;
                // onClose is optional, and a null callback is skipped. The argument must still be
                // a non-null BaseModelV2.
                if (onClose != null) {
                    onClose.invoke();
                }
                Context ctx = dlg.getContext();
                ctx.getClass();
                int userId = dlg.userId;
                String profileType = dlg.profileType;
                ProfileArgs profileArg = new ProfileArgs(profileType, userId, null, false, false, 60);
                Intent i = ProfileActivityContract.INSTANCE.createIntent(ctx, profileArg);
                dlg.context.startActivity(i);
                dlg.binding.actionView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            default: {
                VoiceChatActivity activity = (VoiceChatActivity) target;
                Boolean fastMatch = (Boolean)p;
                int defVal = VoiceChatActivity.DEFAULT_VALUE;
                activity.dismissDialogs();
                boolean isFast = fastMatch;
                boolean isBlindMode = activity.getViewModel().blindMode;
                Intent intent = new Intent(activity, VoiceChatActivity.class);
                intent.putExtra("isRecall", true);
                intent.putExtra("isFastMatching", isFast);
                intent.putExtra("isBlindMode", isBlindMode);
                // Starting the new instance before finish lets blindMode be read from the old view
                // model and handed over as an extra.
                activity.startActivity(intent);
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
