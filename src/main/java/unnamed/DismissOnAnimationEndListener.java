/*
 * Animation callback that dismisses the popup window held by its PointPopup as soon as whatever
 * animation it is attached to ends.
 */
package unnamed;

import android.view.animation.Animation;

public final class DismissOnAnimationEndListener extends AnimationListenerAdapter {
    public final PointPopup pointPopup;

    public DismissOnAnimationEndListener(PointPopup pointPopup) {
        this.pointPopup = pointPopup;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.pointPopup.popupWindow.dismiss();
    }
}
