/*
 * On each finger lift, toggles the delegate's dropdown and records the time; a lift more than 300
 * ms after the previous one counts as a fresh touch.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchDebounceListener implements View.OnTouchListener {
    public final DropdownIconDelegate delegate;

    public TouchDebounceListener(DropdownIconDelegate dropdownIconDelegate) {
        this.delegate = dropdownIconDelegate;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long uptimeMillis = SystemClock.uptimeMillis();
            DropdownIconDelegate dropdownIconDelegate = this.delegate;
            long elapsed = uptimeMillis - dropdownIconDelegate.lastTouchTime;
            // A gap over 300 ms, or a negative gap, clears dropdownTouched before toggleDropdown
            // runs. For example, lifts at 1000 and 1200 ms keep the flag set by the first, while a
            // next lift at 1600 ms clears it first.
            if (elapsed < 0 || elapsed > 300) {
                dropdownIconDelegate.dropdownTouched = false;
            }
            dropdownIconDelegate.toggleDropdown();
            dropdownIconDelegate.dropdownTouched = true;
            dropdownIconDelegate.lastTouchTime = SystemClock.uptimeMillis();
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
