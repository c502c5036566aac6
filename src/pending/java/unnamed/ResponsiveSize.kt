package unnamed

import android.content.res.Resources

class ResponsiveSize(
    val defaultSize: Int,
    val expandedSize: Int,
    val mode: Int,
    val predicate: (Resources) -> Boolean,
) {

    fun resolveSize(isExpanded: Boolean): Int {
        return when {
            // Mode 0 yields 0 regardless of isExpanded; other modes choose by isExpanded.
            mode == 0 -> 0
            isExpanded -> expandedSize
            else -> defaultSize
        }
    }

    /**
     * The factory class helps to build the [ResponsiveSize] instance
     */
    object Factory {

        /**
         * Creates a [ResponsiveSize] instance with zero sizes and mode 2.
         *
         * @return A [ResponsiveSize] instance.
         */
        fun createDefault(): ResponsiveSize {
            // Both sizes are 0, so resolveSize returns 0 in any mode.
            return ResponsiveSize(
                0,
                0,
                2,
                ResourcesPredicate(1),
            )
        }
    }
}
