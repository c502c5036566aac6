/*
 * Shows an inflated layout in an anchored popup window, placed by gravity and a vertical offset,
 * and dismisses it in one of two ways. The constructor inflates the layout and wraps it in the
 * popup. If the inflater service is missing, popupWindow and anchorView stay null and both show
 * methods do nothing. showPopup compares the full display size with the size available to apps.
 * When they match, it uses showPopupDelayed, which shows the popup and posts a delayed dismiss
 * runnable. Otherwise it shows the popup and starts an up-translate animation that is chained to a
 * down-translate animation through their listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PointPopup {

    public AnchoredPopupWindow popupWindow;
    public int gravity;
    public int yOffset;
    public View anchorView;

    public PointPopup(Context context, int resId, int gravity, int yOffset) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Returning here leaves popupWindow and anchorView null, and later show calls check for
        // that.
        if (inflater == null) {
            return;
        }
        this.gravity = gravity;
        this.yOffset = yOffset;

        this.anchorView = inflater.inflate(resId, null);
        this.popupWindow = new AnchoredPopupWindow(context, this.anchorView);
    }

    public final void showPopup(Activity activity) {
        // Nothing is shown for an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }

        DisplayMetrics realMetrics = new DisplayMetrics();
        ScreenMetrics.DensityHolder.INSTANCE.getClass();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getRealMetrics gives the whole display, including system decoration, while getMetrics
        // below gives the area apps can use, so their difference is the space taken by system
        // bars.
        display.getRealMetrics(realMetrics);
        int height2 = realMetrics.heightPixels;
        int width2 = realMetrics.widthPixels;

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height1 = metrics.heightPixels;
        int width1 = metrics.widthPixels;

        // Without system bars taking space, show the popup plainly and hide it after a delay
        width1 = width2 - width1;
        // For example, real 1080x2400 and usable 1080x2400 give differences of 0 and 0, so the
        // delayed path runs. Usable 1080x2280 gives a height difference of 120, so the animated
        // path runs. width1 is reused to hold the width difference.
        int heightDiff = height2 - height1;
        if (width1 <= 0 && heightDiff <= 0) {
            this.showPopupDelayed(700, R.style.point_animation);
        } else {
            AnchoredPopupWindow anchoredPopupWindow = this.popupWindow;
            if (anchoredPopupWindow != null) {
                View view = this.anchorView;
                if (view == null) {
                    return;
                }
                // showAtLocation returns without doing anything on a popup that is already
                // showing, so the popup is dismissed first to let it reappear with the new style
                // and position.
                if (anchoredPopupWindow.isShowing()) {
                    anchoredPopupWindow.dismiss();
                }

                anchoredPopupWindow.setAnimationStyle(R.style.point_animation);
                int yOffset = this.yOffset;
                // The x offset is always 0, so horizontal placement comes from gravity alone.
                anchoredPopupWindow.showAtLocation(view, this.gravity, 0, yOffset);
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.point_translate_down_animation);
                animation.setAnimationListener(new DismissOnAnimationEndListener(this));
                Animation animation1 = AnimationUtils.loadAnimation(view.getContext(), R.anim.point_translate_up_animation);
                // The up animation's listener is handed the down animation, and the down
                // animation's listener is handed this popup. The down animation is not started
                // here.
                AnimationEndListener upListener = new AnimationEndListener(this, animation);
                animation1.setAnimationListener(upListener);
                view.startAnimation(animation1);
                return;
            }
        }
    }

    /**
     * Shows the popup with the given animation style and posts DismissDialogRunnable on the
     * content view after delay milliseconds; showPopup passes 700.
     */
    public final void showPopupDelayed(int delay, int resId) {
        AnchoredPopupWindow anchoredPopupWindow = this.popupWindow;
        if (anchoredPopupWindow != null) {
            View view = this.anchorView;
            if (view == null) {
                return;
            }
            try {
                if (anchoredPopupWindow.isShowing()) {
                    anchoredPopupWindow.dismiss();
                }

                anchoredPopupWindow.setAnimationStyle(resId);
                int yOffset = this.yOffset;
                anchoredPopupWindow.showAtLocation(view, this.gravity, 0, yOffset);
                view.postDelayed(new DismissDialogRunnable(this), ((long)delay));
            }
            catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(((Throwable)e));
            }
        }
    }
}
