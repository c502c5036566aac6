package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * A no-op implementation of [ViewPager2.OnPageChangeCallback] that does nothing when
 * a page is selected.
 */
class NoOpPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    /**
     * Selecting a page is deliberately ignored, so registering this callback changes nothing.
     */
    override fun onPageSelected(
        position: Int
    ) {
    }
}
