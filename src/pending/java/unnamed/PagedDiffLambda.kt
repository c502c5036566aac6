/*
 * Turns paging events into insert, remove and change notifications on the differ's update
 * callback. Update events are diffed on the differ's background dispatcher unless one side is
 * empty, and the resulting generation is stored on the differ and passed to updateMaxGeneration.
 * Prepend, Append, Drop and Change events use count arithmetic alone: overlapping placeholders
 * become changes, and the leftover difference becomes inserts or removals.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The differ supplies the update callback, item comparison, background dispatcher, current list
 * slot and generation counter that this handler uses.
 */
class PagedDiffLambda<T : Any>(
    private val diffCallback: AsyncListDiffer<T>,
    dispatcher: CoroutineDispatcher
) : ItemListeners<T>(2, dispatcher) {
    override suspend fun onPageEvent(event: PageEvent<T>) {
        val callback = diffCallback.updateCallback
        when (event) {
            is PageEvent.Update -> {
                val oldList = event.oldList
                val newList = event.newList

                when {
                    oldList.size == 0 -> {
                        // Nothing was shown before, everything was added
                        if (newList.size > 0) {
                            // Only dispatch notification if there are items now
                            callback.onInserted(0, newList.size)
                        }
                    }
                    newList.size == 0 -> {
                        // Everything was removed
                        if (oldList.size > 0) {
                            // Only dispatch notification if there were items before
                            callback.onRemoved(0, oldList.size)
                        }
                    }
                    else -> {
                        // We have both an old list and a new list - actual diffing required
                        diffCallback.currentList.set(oldList)
                        // currentList holds oldList only while the diff runs; the finally clears
                        // it even if the diff throws or is cancelled, and in that case the
                        // exception propagates and no notifications are sent.
                        val diffResult = try {
                            withContext(
                                diffCallback.backgroundDispatcher
                            ) {
                                PagedDiffUtils.computeDiff(oldList, newList, diffCallback.itemCallback)
                            }
                        } finally {
                            diffCallback.currentList.set(null)
                        }

                        // withContext has returned to this handler's own dispatcher, so
                        // notifications are sent from there rather than from the background
                        // dispatcher.
                        PagedDiffUtils.dispatch(
                            oldList,
                            callback,
                            newList,
                            diffResult
                        )
                        // The differ's maxGeneration is replaced before the new value goes to
                        // updateMaxGeneration.
                        diffCallback.maxGeneration = PagedDiffUtils.compute(
                            oldList,
                            diffResult,
                            newList,
                            diffCallback.maxGeneration
                        )
                        updateMaxGeneration(
                            diffCallback.maxGeneration
                        )
                    }
                }
            }
            is PageEvent.Prepend -> {
                val oldPlaceholderCountBefore = event.oldCount
                val oldRealItemCountBefore = event.items.size

                // Placeholders that now hold real items are reported as changed
                val changeCount = oldPlaceholderCountBefore
                    .coerceAtMost(oldRealItemCountBefore)

                // Example: 3 placeholders before and 5 prepended items give changeCount 3,
                // changeIndex 0 and insertCount 2, so onChanged(0, 3) then onInserted(0, 2).
                val changeIndex = oldPlaceholderCountBefore - changeCount
                val insertCount = oldRealItemCountBefore - changeCount

                if (changeCount > 0) {
                    callback.onChanged(
                        changeIndex,
                        changeCount,
                        null
                    )
                }
                if (insertCount > 0) {
                    callback.onInserted(0, insertCount)
                }

                // now notify remaining changes
                val changePlaceholderCount = event.newCount - oldPlaceholderCountBefore
                // Continuing with newCount 0: changePlaceholderCount is -3 and placeholderInsert
                // is 0, so nothing more is sent.
                val placeholderInsert = changePlaceholderCount + changeCount
                if (placeholderInsert > 0) {
                    callback.onInserted(0, placeholderInsert)
                } else if (placeholderInsert < 0) {
                    callback.onRemoved(0, -placeholderInsert)
                }
            }
            is PageEvent.Append -> {
                val oldPresentedItemCount = event.oldCount
                val oldRealItemCountAfter = event.items.size

                // Placeholders that now hold real items are reported as changed
                val changeCount = oldPresentedItemCount.coerceAtMost(oldRealItemCountAfter)

                // Example: index 10, oldCount 4, 6 items and newCount 2 give onChanged(10, 4) and
                // onInserted(14, 2).
                val changeIndex = event.index + changeCount
                val insertCount = oldRealItemCountAfter - changeCount
                if (changeCount > 0) {
                    callback.onChanged(event.index, changeCount, null)
                }
                if (insertCount > 0) {
                    callback.onInserted(changeIndex, insertCount)
                }

                // now notify remaining changes
                val changePlaceholderCount = event.newCount - oldPresentedItemCount
                val startIndex = event.index + oldRealItemCountAfter
                // With the same numbers, startIndex is 16, placeholderIndex 18 and
                // placeholderInsert 2, giving onInserted(16, 2).
                val placeholderIndex = startIndex + event.newCount
                val placeholderInsert = changePlaceholderCount + changeCount
                if (placeholderInsert > 0) {
                    callback.onInserted(
                        placeholderIndex - placeholderInsert,
                        placeholderInsert
                    )
                } else if (placeholderInsert < 0) {
                    callback.onRemoved(placeholderIndex, -placeholderInsert)
                }
            }
            is PageEvent.Drop -> {
                // Example: start 2, count 5 and end 4 give inserts -3, so onRemoved(0, 3);
                // preservedPlaceholders is then max(0, -1) = 0, and onChanged(0, 4) follows.
                val inserts = event.end - event.count - event.start
                if (inserts > 0) { // If after-drop counts denote insertions.
                    callback.onInserted(0, inserts)
                } else if (inserts < 0) {
                    callback.onRemoved(0, -inserts)
                }

                // Placeholder may be converted to item.
                val preservedPlaceholders = maxOf(0, event.start + inserts)
                val changePlaceholderCount = event.end - preservedPlaceholders
                if (changePlaceholderCount > 0) {
                    callback.onChanged(
                        preservedPlaceholders,
                        changePlaceholderCount,
                        null
                    )
                }
            }
            is PageEvent.Change -> {
                // Example: index 0, oldCount 3, size 2 and newCount 4 give changePlaceholderCount
                // -1 and placeholderIndex 4, so onRemoved(4, 1).
                val changePlaceholderCount = event.newCount - event.size - event.oldCount
                val placeholderIndex = event.index + event.newCount

                if (changePlaceholderCount > 0) {
                    // add placeholders onto end
                    callback.onInserted(placeholderIndex - changePlaceholderCount, changePlaceholderCount)
                } else if (changePlaceholderCount < 0) {
                    // remove placeholders from end
                    callback.onRemoved(placeholderIndex, -changePlaceholderCount)
                }

                // Removed placeholders that overlap old items add to the changed range
                val removedOverlap =
                    if (changePlaceholderCount < 0) minOf(event.oldCount, -changePlaceholderCount) else 0
                // In that example removedOverlap is 1, so changeItemCount is 4 - 3 + 1 = 2 and
                // onChanged(0, 2) follows; a count of zero or less sends nothing.
                val changeItemCount = event.newCount - event.oldCount + removedOverlap
                if (changeItemCount > 0) {
                    callback.onChanged(event.index, changeItemCount, null)
                }
            }
        }
    }
}
