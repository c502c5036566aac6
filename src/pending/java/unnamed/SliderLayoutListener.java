/*
 * On every global layout pass, reads BaseSlider.c1 and calls B on the slider it was built with.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.BaseSlider;

public final class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseSlider slider;

    public SliderLayoutListener(BaseSlider baseSlider) {
        this.slider = baseSlider;
    }

    @Override
    public final void onGlobalLayout() {
        int ignored = BaseSlider.c1;
        this.slider.B();
    }
}
