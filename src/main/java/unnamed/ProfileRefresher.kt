package unnamed

/**
 * Called once a code check has stored the new log-in token, before the profile is fetched with
 * it. The tree holds nothing it refreshes: every request reads the stored token anew.
 */
object ProfileRefresher {
    fun refresh() {
    }
}
