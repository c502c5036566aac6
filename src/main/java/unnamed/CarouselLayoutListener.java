/*
 * Listens for layout changes on a view and compares the old and new width and height. Only when
 * either dimension differs does it post a DeferredViewTask, built from the stored carousel layout
 * manager and kind 0, to the view's queue.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Posts an update for the {@link CarouselLayoutManager} when the view's size changes. */
public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return;
        view.post(new DeferredViewTask(this.layoutManager, 0));
    }

    public final CarouselLayoutManager layoutManager;
}
