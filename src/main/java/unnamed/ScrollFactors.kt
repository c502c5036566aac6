package unnamed

import android.view.ViewConfiguration

object ScrollFactors {
    /**
     * These ViewConfiguration getters exist from API 26; callers must check the level first.
     */
    @JvmStatic
    fun getVerticalScrollFactor(scrollContainer: ViewConfiguration) = scrollContainer.scaledVerticalScrollFactor

    @JvmStatic
    fun getHorizontalScrollFactor(scrollContainer: ViewConfiguration) = scrollContainer.scaledHorizontalScrollFactor
}
