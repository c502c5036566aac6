/*
 * Translates diff callbacks whose positions count only loaded items into positions in the
 * placeholder-padded list that callback sees. Every position is shifted by the current leading
 * placeholder count. At either end of the data, inserts first turn existing placeholders into
 * items, and removals turn items back into placeholders up to newList's count, so the padded size
 * changes as little as possible. The running counts start from oldList and change with each call,
 * so calls must arrive in the order the diff dispatches them.
 */
package unnamed

import androidx.paging.DiffingChangePayload
import androidx.paging.PlaceholderPaddedList
import androidx.recyclerview.widget.ListUpdateCallback

class PlaceholderListUpdateCallback<T>(
    val oldList: PlaceholderPaddedList<T>,
    val newList: PlaceholderPaddedList<T>,
    val callback: ListUpdateCallback
) : ListUpdateCallback {
    /**
     * These three counts describe the list as already reported to callback, not oldList.
     */
    var placeholdersBefore = oldList.placeholdersBefore
    var placeholdersAfter = oldList.placeholdersAfter
    var itemCount = oldList.dataCount
    /**
     * Once an end has converted in one direction, it does not convert in the other: inserts
     * convert only if the end has not turned items into placeholders, and removals convert only if
     * it has not turned placeholders into items.
     */
    var lastBeforeState = LAST_STATE_INIT
    var lastAfterState = LAST_STATE_INIT

    override fun onInserted(position: Int, count: Int) {
        // The append check comes first, so inserts into an empty list take this branch.
        val inAppend = position >= itemCount && lastAfterState != LAST_STATE_PLACEHOLDER

        if (inAppend) {
            // With placeholdersBefore 2, placeholdersAfter 5 and itemCount 10, insert(10, 7) turns
            // 5 placeholders into items at 12 and inserts 2 more at 17.
            val changedPlaceholderItems = Math.min(count, placeholdersAfter)
            if (changedPlaceholderItems > 0) {
                lastAfterState = LAST_STATE_ITEM
                callback.onChanged(
                    placeholdersBefore + position,
                    changedPlaceholderItems,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                placeholdersAfter -= changedPlaceholderItems
            }

            val insertedItems = count - changedPlaceholderItems
            if (insertedItems > 0) {
                callback.onInserted(
                    placeholdersBefore + position + changedPlaceholderItems,
                    insertedItems
                )
            }
        } else {
            val inPrepend = position <= 0 && lastBeforeState != LAST_STATE_PLACEHOLDER
            if (inPrepend) {
                // With placeholdersBefore 4, insert(0, 6) changes positions 0 to 3 into items and
                // inserts 2 at 0. The changed run ends just before the data.
                val changedPlaceholderItems = Math.min(count, placeholdersBefore)
                if (changedPlaceholderItems > 0) {
                    lastBeforeState = LAST_STATE_ITEM
                    callback.onChanged(
                        placeholdersBefore - changedPlaceholderItems,
                        changedPlaceholderItems,
                        DiffingChangePayload.PLACEHOLDER_TO_ITEM
                    )
                    placeholdersBefore -= changedPlaceholderItems
                }

                val insertedItems = count - changedPlaceholderItems
                if (insertedItems > 0) {
                    callback.onInserted(placeholdersBefore, insertedItems)
                }
            } else {
                // Somewhere in the middle, only shift by the leading placeholders.
                callback.onInserted(placeholdersBefore + position, count)
            }
        }

        itemCount += count
    }

    override fun onRemoved(position: Int, count: Int) {
        val inAppend = position + count >= itemCount && lastAfterState != LAST_STATE_ITEM
        if (inAppend) {
            // Only the growth toward newList's trailing count is kept, clamped to 0 and to count.
            // With placeholdersAfter 2, a target of 4 and itemCount 10, remove(7, 3) changes 7 and
            // 8 to placeholders and removes 1 at 9.
            val newPlaceholders = Math.min(newList.placeholdersAfter - placeholdersAfter, count).coerceAtLeast(0)
            val placeholdersToRemoved = count - newPlaceholders

            if (newPlaceholders > 0) {
                lastAfterState = LAST_STATE_PLACEHOLDER
                // placeholder inserted
                callback.onChanged(
                    placeholdersBefore + position,
                    newPlaceholders,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                placeholdersAfter += newPlaceholders
            }

            if (placeholdersToRemoved > 0) {
                callback.onRemoved(placeholdersBefore + position + newPlaceholders, placeholdersToRemoved)
            }
        } else {
            val inPrepend = position <= 0 && lastBeforeState != LAST_STATE_ITEM
            if (inPrepend) {
                val newPlaceholders = Math.min(newList.placeholdersBefore - placeholdersBefore, count).coerceAtLeast(0)

                // Removes go first because the removed data sits at the front. The survivors then
                // sit at placeholdersBefore, where they become placeholders.
                val placeholdersToRemoved = count - newPlaceholders
                if (placeholdersToRemoved > 0) {
                    callback.onRemoved(placeholdersBefore, placeholdersToRemoved)
                }

                if (newPlaceholders > 0) {
                    lastBeforeState = LAST_STATE_PLACEHOLDER
                    callback.onChanged(
                        placeholdersBefore,
                        newPlaceholders,
                        DiffingChangePayload.ITEM_TO_PLACEHOLDER
                    )
                    placeholdersBefore += newPlaceholders
                }
            } else {
                // Somewhere in the middle, only shift by the leading placeholders.
                callback.onRemoved(placeholdersBefore + position, count)
            }
        }

        itemCount -= count
    }

    /**
     * Changes and moves never alter the counts; they are only shifted past the leading
     * placeholders.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        callback.onChanged(position + placeholdersBefore, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        callback.onMoved(fromPosition + placeholdersBefore, toPosition + placeholdersBefore)
    }

    private companion object {
        /**
         * INIT means that end has not converted in either direction yet.
         */
        const val LAST_STATE_INIT = 1
        const val LAST_STATE_PLACEHOLDER = 2
        const val LAST_STATE_ITEM = 3
    }
}
