package unnamed

/** An event logger a screen keeps (the sign-up profile screen makes one and logs nothing through it itself). */
class EventLogger {
    /** A tap on member [userIdx]'s profile picture; [source] is where (e.g. "your_voice_mine"). */
    fun logProfileClick(userIdx: Int, source: String) = AnalyticsTracker.logEvent("profile_click",
        android.os.Bundle().apply { putInt("user_idx", userIdx); putString("source", source) })

    companion object {
        val instance = EventLogger()
    }
}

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
