package unnamed

/** The all-card screen's combined list (to-me and to-you rows), as AllCardViewModel.cardListLive holds it. */
data class AllCardState(val items: ArrayList<AllCardItem> = ArrayList())
