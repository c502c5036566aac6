package unnamed

/** What the basic-info edit screen is told once: the edit is saved, or it failed. */
sealed interface EditBasicInfoEvent {
    data object Saved : EditBasicInfoEvent

    data class Error(val throwable: Throwable) : EditBasicInfoEvent
}
