package unnamed

/** Holds the interest-letter test config the main screen read from remote config. */
class InterestLetterManager {
    @Volatile
    var config: InterestLetterConfig? = null

    companion object {
        @JvmStatic
        val instance = InterestLetterManager()
    }
}
