/*
 * Lets a view inside a CoordinatorLayout be dragged vertically and flung by changing the offset
 * kept by OffsetBehavior. onInterceptTouchEvent decides on each down event whether a drag starts
 * and steals moves that pass the touch slop. onTouchEvent then shifts the offset as the finger
 * moves and, on release, starts an OverScroller fling that FlingRunnable advances once per
 * animation frame. Both touch methods share the pointer id, the last y, the dragging flag and the
 * VelocityTracker. A drag begins only if a subclass makes canDragView return true.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FlingScrollBehavior<V extends View> extends OffsetBehavior<V> {
    /**
     * Id of the pointer being tracked, or -1 when none is.
     */
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * -1 until the first intercepted event reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    /**
     * Advances a running fling by one step per animation frame, reposting itself until the
     * scroller reports it is done and then calling onFlingFinished.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            V v = this.view;
            if (v == null || FlingScrollBehavior.this.scroller == null) {
                return;
            }
            // computeScrollOffset is true while the fling still has distance to cover. Its current
            // y is applied without clamping because fling was given its own y bounds when it
            // started.
            if (FlingScrollBehavior.this.scroller.computeScrollOffset()) {
                FlingScrollBehavior<V> flingScrollBehavior = FlingScrollBehavior.this;
                flingScrollBehavior.applyUnclampedOffset(this.layout, v, flingScrollBehavior.scroller.getCurrY());
                v.postOnAnimation(this);
            } else {
                FlingScrollBehavior.this.onFlingFinished(this.layout, v);
            }
        }
    }

    public FlingScrollBehavior() {
    }

    /**
     * Moves the offset to newOffset clamped into [minOffset, maxOffset] and returns old minus new.
     * With an offset of -10, bounds -100..0 and a request of -30, it stores -30 and returns 20.
     */
    public int applyClampedOffset(CoordinatorLayout layout, V v, int newOffset, int minOffset, int maxOffset) {
        int currentOffset = getCurrentOffset();
        // Nothing moves when minOffset is 0 or when the current offset already lies outside the
        // bounds.
        if (minOffset == 0 || currentOffset < minOffset || currentOffset > maxOffset) {
            return 0;
        }
        int clamped = RangeUtils.clamp(newOffset, minOffset, maxOffset);
        if (currentOffset == clamped) {
            return 0;
        }
        OffsetHelper helper = this.offsetHelper;
        if (helper != null) {
            helper.setOffset(clamped);
        } else {
            this.offset = clamped;
        }
        return currentOffset - clamped;
    }

    public final void applyUnclampedOffset(CoordinatorLayout layout, View view, int newOffset) {
        // Passes the full int range, so any offset is accepted, and the non-zero minOffset never
        // trips the zero guard.
        applyClampedOffset(layout, (V) view, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public boolean canDragView(V v) {
        return false;
    }

    public int getMaxScrollOffset(V v) {
        return v.getHeight();
    }

    public int getMinScrollOffset(V v) {
        return -v.getHeight();
    }

    public void onFlingFinished(CoordinatorLayout layout, V v) {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V view, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // On ACTION_MOVE during a drag, the event is intercepted once the finger has moved more
        // than the slop from the last y, for example a 10-pixel move against a slop of 8. A lost
        // pointer gives up instead.
        if (ev.getActionMasked() == 2 && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // On ACTION_DOWN, a drag starts only if canDragView allows it and the touch lies inside
        // the view.
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y2 = (int) ev.getY();
            boolean z = false;
            if (canDragView(view) && parent.isPointInChildBounds(view, x, y2)) {
                z = true;
            }
            this.isDragging = z;
            if (z) {
                this.lastTouchY = y2;
                this.activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A touch that lands during a fling stops the fling and is intercepted at once.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Intercepted events also go to the tracker, so the release velocity covers the whole
        // gesture.
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean flung = false;
        int actionMasked = ev.getActionMasked();
        if (actionMasked == 1) {
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(ev);
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                int maxScrollOffset = -getMaxScrollOffset(child);
                FlingRunnable flingRunnable = this.flingRunnable;
                // Removes a fling still posted from an earlier release so that only the new one
                // drives the offset.
                if (flingRunnable != null) {
                    child.removeCallbacks(flingRunnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(child.getContext());
                }
                // The fling runs only along y, starting from the current offset and staying
                // between -getMaxScrollOffset (minus the height) and 0; velocity is in pixels per
                // second.
                this.scroller.fling(0, getCurrentOffset(), 0, Math.round(yVelocity), 0, 0, maxScrollOffset, 0);
                // If the fling has no distance to travel, it finishes at once instead of posting a
                // runnable.
                if (this.scroller.computeScrollOffset()) {
                    FlingRunnable flingRunnable2 = new FlingRunnable(parent, child);
                    this.flingRunnable = flingRunnable2;
                    child.postOnAnimation(flingRunnable2);
                } else {
                    onFlingFinished(parent, child);
                }
                flung = true;
            }
            // Release ends the drag and recycles the tracker, which also skips the final
            // addMovement below.
            this.isDragging = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        } else if (actionMasked == 2) {
            int pointerIndex = ev.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            // dy is positive when the finger moves up. From y 300 to 280, dy is 20, so the target
            // is the scrolling offset minus 20, clamped between -height and 0.
            int dy = this.lastTouchY - y;
            this.lastTouchY = y;
            int minScrollOffset = getMinScrollOffset(child);
            applyClampedOffset(parent, child, getScrollingOffset() - dy, minScrollOffset, 0);
        } else if (actionMasked != 3) {
            if (actionMasked == 6) {
                // The lifted pointer hands over to the other of the first two pointers.
                int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(newIndex);
                this.lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
            }
        } else {
            this.isDragging = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(ev);
        }
        // The event is consumed while dragging and on the release that started a fling.
        return this.isDragging || flung;
    }

    public FlingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
