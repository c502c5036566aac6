package unnamed

import com.google.android.material.slider.RangeSlider

/** A range slider's values changed (the self-meeting filter's age slider, AgeSliderListener). */
fun interface SliderCallback {
    fun onSliderChanged(slider: RangeSlider)
}
