/*
 * Clears the slider's active thumb by setting its index to -1, then invalidates the slider so it
 * redraws with no thumb selected.
 */
package unnamed;

import com.google.android.material.slider.BaseSlider;

public final class SliderThumbResetRunnable implements Runnable {

    public final BaseSlider slider;

    public SliderThumbResetRunnable(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {

        BaseSlider baseSlider = this.slider;
        int staticValue = BaseSlider.c1;
        baseSlider.setActiveThumbIndex(-1);
        baseSlider.invalidate();

    }

}
