/*
 * Suspends while the player state repository handles a change to the timeline.
 */
package unnamed

class NextMediaItemButtonContinuation(
    private val state: PlayerStateRepository
) {
    suspend fun run() {
        state.onTimelineChanged()
    }
}
