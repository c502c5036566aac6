package unnamed

/** An event logger a screen keeps (the sign-up profile screen makes one and logs nothing through it itself). */
class EventLogger

/** The app's event tracker; [client] is the analytics client events go to. */
class EventTracker private constructor() {
    fun client(): AnalyticsTracker = AnalyticsTracker

    companion object {
        @JvmStatic
        val instance = EventTracker()
    }
}

/** The colours the sign-up screens mark the chosen gender with. */
class GenderPalette(val maleAccent: Int, val femaleAccent: Int, val inactiveText: Int) {
    companion object {
        private val default = GenderPalette(0xFF4A8CF7.toInt(), 0xFFFF6B8B.toInt(), 0xFF999999.toInt())

        /** The palette of the app's theme. */
        @JvmStatic
        fun current(): GenderPalette = default
    }
}
