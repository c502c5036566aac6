/*
 * Click handler that builds and shows a DorvaLiaModal about profile verification. Confirm runs
 * ProfileStatusClickAction on the status view, and cancel closes the flow. The handler returns
 * Unit and ignores its button argument.
 */
package unnamed;

import android.content.Context;

import com.DorvaLia.R;
import com.norlanor.presenter.main.component.ProfileStatusView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileVerificationDialogAction implements Function1 {
    public final Context context;
    public final ProfileStatusView statusView;

    public ProfileVerificationDialogAction(Context context, ProfileStatusView statusView) {
        this.context = context;
        this.statusView = statusView;
    }

    @Override
    public final Object invoke(Object button) {

        DorvaLiaModal dialog = new DorvaLiaModal(context);

        dialog.setIcon(R.drawable.ic_verification_fb_60dp);
        dialog.setTitleRes(R.string.my_profile_fb_verification_title);
        dialog.setMessageRes(R.string.my_profile_fb_verification_description);
        // Confirm is bound to ProfileStatusClickAction with kind 1, while cancel is set through
        // the static helper with only a label.
        dialog.setThirdButtonRes(R.string.common_confirm, new ProfileStatusClickAction(statusView, 1));
        DorvaLiaModal.setFirstButtonRes(dialog, R.string.common_cancel);

        // All icon, text and button setup happens before show.
        dialog.show();

        return Unit.INSTANCE;

    }

}
