/*
 * Lists the three sharing commands: start, stop, and stop while clearing the replay cache.
 */
package unnamed

enum class SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
