/*
 * Refers to a group in a GroupTable by start, with end checked against the table's version.
 */
package unnamed

data class IndexedObjectRange(
  val source: GroupTable,
  val start: Int,
  val end: Int,
) : KeyWrapperMarker, Iterable<Any> {
  /**
   * Sources are compared by identity, not equality; hashCode leaves end out, which stays
   * consistent because equal ranges share a start.
   */
  override fun equals(other: Any?) =
    other is IndexedObjectRange &&
      other.start == start &&
      other.end == end &&
      other.source === source

  override fun hashCode(): Int = source.hashCode() * 31 + start

  override fun iterator(): Iterator<Any> {
    // Iteration fails when the table's version no longer equals end.
    if (source.version != end) {
      GroupTableUtils.throwConcurrentModification()
    }
    // Groups that have a recorded buffer are iterated together with it
    return when (val buf = source.findBuffer(start)) {
      // Without a buffer, iteration runs from start + 1 up to start plus the group size.
      null -> GroupIterator(source, start + 1, GroupTableUtils.groupSize(start, source.groups) + start)
      else -> BufferedGroupIterator(
        source, start, buf,
        GroupIndex(start),
      )
    }
  }
}
