package unnamed

/**
 * Builds Lock2 instances with false and holds a NO_OWNER marker plus a zero state constant.
 */
object MutexFactory {

    @JvmField
    val NO_OWNER_MARKER = BracketedText("NO_OWNER")

    const val UNLOCKED_STATE = 0

    @JvmStatic
    fun createMutex(): Lock2 {
        return Lock2(false)
    }

}
