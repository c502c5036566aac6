/*
 * Scroll listener that calls B on its BaseSlider whenever the view tree reports a scroll change.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.BaseSlider;

public final class SliderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BaseSlider slider;

    public SliderScrollListener(BaseSlider baseSlider) {
        this.slider = baseSlider;
    }

    @Override
    public final void onScrollChanged() {
        int ignored = BaseSlider.c1;
        this.slider.B();
    }
}
