/*
 * Swipe listener that declines every swipe by returning false, whatever the arguments.
 */
package unnamed;

public final class NoSwipeListener implements Gestures.OnSwipeListener {
    @Override
    public final boolean shouldHandle(int i, int i2, int velocityX, int i4, int i5) {
        return false;
    }
}
