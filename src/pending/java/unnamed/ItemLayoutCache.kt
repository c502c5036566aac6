/*
 * Builds one ExpiryItem per batch entry, pairing the entry's current geometry with values
 * remembered from the previous batch. The cache keeps start, end and the pending flag only for
 * entries that were pending. A later batch with the same itemId therefore reads the earlier start,
 * the earlier end mapped through textWidth, and the pending flag. With no cached record, the
 * entry's own start and mapped end are used and the flag is false. Example: an item pending at
 * start 10 is cached. If it reappears at start 20, its overflowEndTop is 10.
 */
package unnamed

class ItemLayoutCache {

    val cache = LongMap<CacheEntry>()

    fun measureItemLayout(layout: ItemBatch, textWidth: PositionMapper): ItemLayoutResult {
        val entries = layout.entries

        val paintCorrections = LongMap<ExpiryItem>(entries.size)
        for (entry in entries) {
            val itemId = entry.itemId
            val cached = cache.get(itemId)
            val overflowEndTop = cached?.start ?: entry.start
            // The cached end is converted with toLocal, whereas a new entry already carries
            // mappedEnd.
            val overflowEndBottom = if (cached == null) entry.mappedEnd else textWidth.toLocal(cached.end)
            val paintingStamp = cached?.pending ?: false
            paintCorrections.put(
                entry.itemId,
                ExpiryItem(
                    entry.itemId,
                    entry.start,
                    entry.mappedEnd,
                    entry.pending,
                    entry.distance,
                    overflowEndTop,
                    overflowEndBottom,
                    paintingStamp,
                    entry.expanded,
                    entry.endY,
                    entry.endX,
                    entry.transitionInfo,
                    entry.signalFinished,
                    entry.pendingCallback,
                ),
            )
            // Pending entries are remembered for the next batch; all others are dropped
            if (entry.pending) {
                cache.put(itemId, CacheEntry(entry.start, entry.end, entry.pending))
            } else {
                cache.remove(itemId)
            }
        }
        return ItemLayoutResult(paintCorrections, layout)
    }

    class CacheEntry(val start: Long, val end: Long, val pending: Boolean)
}
