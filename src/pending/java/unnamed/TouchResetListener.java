/*
 * Clears the host's touch history on ACTION_DOWN (0) and calls onTouchReleased on ACTION_UP (1).
 * Returning false leaves the event unconsumed, so the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchResetListener implements View.OnTouchListener {
    public final ActivityHost owner;

    public TouchResetListener(ActivityHost androidActivityHost) {
        this.owner = androidActivityHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                owner.touchHistory.clear();
                break;
            case 1:
                owner.onTouchReleased();
        }

        return false;
    }
}
