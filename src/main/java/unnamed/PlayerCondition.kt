package unnamed

/** Where the voice message recorder stands: nothing recorded yet, recording, or a recording made. */
enum class PlayerCondition {
    NORMAL,
    START,
    STOP,
}
