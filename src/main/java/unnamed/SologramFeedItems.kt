package unnamed

/** The row at the end of a feed list while more posts may come (the next page is asked for from the row before it). */
object LoadingItem

/** The row that stands in for [LoadingItem] while the next page is on its way. */
object EmptyItem
