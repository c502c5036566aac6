package unnamed

/** What the check-in pool row calls once the pool is bought: the list's reload. */
typealias CheckinPoolCallback = () -> Unit
