/*
 * Hides the soft keyboard and clears focus when a touch starts outside one excluded view, and
 * never consumes the event. Only ACTION_DOWN is handled: the raw screen coordinates of the touch
 * are compared with the excluded view's on-screen bounds, and InputMethodManager is called only
 * when some view in the activity holds focus.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norlanor.presenter.chat.ChatActivity;

public final class ChatTouchDismissListener implements View.OnTouchListener {

    public final ChatActivity activity;
    public final View excludedView;

    public ChatTouchDismissListener(ChatActivity activity, View excludedView) {
        this.activity = activity;
        this.excludedView = excludedView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Hide the keyboard
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        View focused = activity.getCurrentFocus();
        boolean isOutside = true;
        int[] loc = new int[2];
        excludedView.getLocationOnScreen(loc);
        float x = event.getRawX();
        float y = event.getRawY();
        // Bounds are half-open, so a touch exactly at loc[0] + width or loc[1] + height counts as
        // outside.
        if (x >= loc[0] && x < loc[0] + excludedView.getWidth()
                && y >= loc[1] && y < loc[1] + excludedView.getHeight()) isOutside = false;
        if (focused != null && isOutside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
        return false;
    }
}
