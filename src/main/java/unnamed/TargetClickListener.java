package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.norlanor.presenter.peoplearound.view.PermissionAlertView;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One listener for several targets, and type decides the cast, so target must match it: 1 a
 * permission alert view, 2 and up the profile search activity; type 0 waits in
 * TargetClickListenerParts.
 */
public final class TargetClickListener implements View.OnClickListener {

    public final int type;
    public final KeyEvent.Callback target;

    public TargetClickListener(KeyEvent.Callback target, int type) {

        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        KeyEvent.Callback target = this.target;
        switch (this.type) {
            case 0:
                // Type 0 (a content item's link) waits in TargetClickListenerParts: nothing creates
                // it.
                return;
            case 1: {
                PermissionAlertView permissionAlertView = (PermissionAlertView) target;
                // Slides the view up by its full height and hides it only when the animation ends.
                // onClose runs right away, before the slide finishes.
                permissionAlertView.animate()
                        .translationY(-(float) permissionAlertView.getHeight())
                        .withEndAction(new HideViewAction(permissionAlertView))
                        .start();
                Function0<Unit> invoke = permissionAlertView.onClose;
                if (invoke != null) {
                    invoke.invoke();
                    return;
                }
                return;
            }
            default: {
                ProfileSearchActivity profileSearchActivity = (ProfileSearchActivity) target;
                profileSearchActivity.search(null);
                return;
            }
        }
    }
}
