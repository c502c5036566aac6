package unnamed

class PlayerCurrentIndexCoroutine(private val playerState: CurrentItemIndexSource) {
    /**
     * Ends only by cancellation or exception; a normal return fails.
     */
    suspend fun run() {
        playerState.awaitIndexChanges()
        // awaitIndexChanges() is not expected to return normally
        UnreachableCode.fail()
    }
}
