package unnamed

/** One-time events of AllCardViewModel.loadMoreEvent. */
sealed class AllCardEvent {
    /** A load-more request ended, with a result or an error. */
    object LoadMoreFinished : AllCardEvent()
}
