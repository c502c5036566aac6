/*
 * Passes touch events to the gesture detector only while the touched view is checked; touches on
 * an unchecked view get no gesture handling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckedGestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public CheckedGestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast means a listener set on a view that is not Checkable throws ClassCastException
        // on the first touch.
        if (((Checkable) view).isChecked()) {
            return this.detector.onTouchEvent(motionEvent);
        }
        // Returning false leaves the touch unhandled here.
        return false;
    }
}
