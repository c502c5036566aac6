package unnamed

/** Screen measures for views sized in code. */
class DisplayUtil private constructor() {
    /** [dp] density-independent pixels in pixels of this screen. */
    fun dpToPx(dp: Int): Int = unnamed.dpToPx(dp)

    companion object {
        @JvmStatic
        val instance = DisplayUtil()
    }
}
