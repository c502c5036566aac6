package unnamed

/**
 * Turns updates to the loaded items into updates to a list padded with placeholders before and
 * after, so the callback gets full-list positions.
 */
class PlaceholderListUpdateCallback<T>(
    val oldList: sp9<T>,
    val newList: sp9<T>,
    val callback: y87
) : y87 {
    var placeholdersBefore = oldList.e()
    var placeholdersAfter = oldList.g()
    var itemCount = oldList.c()
    var lastBeforeState = LAST_STATE_INIT
    var lastAfterState = LAST_STATE_INIT

    override fun a(position: Int, count: Int) {
        // Appending turns trailing placeholders into items first, and only the rest become
        // inserts. With 3 trailing placeholders, appending 5 gives 3 changes and 2 inserts.
        val inAppend = position >= itemCount && lastAfterState != LAST_STATE_PLACEHOLDER

        if (inAppend) {
            val changedPlaceholderItems = Math.min(count, placeholdersAfter)
            if (changedPlaceholderItems > 0) {
                lastAfterState = LAST_STATE_ITEM
                callback.c(
                    placeholdersBefore + position,
                    changedPlaceholderItems,
                    hi3.PLACEHOLDER_TO_ITEM
                )
                placeholdersAfter -= changedPlaceholderItems
            }

            val insertedItems = count - changedPlaceholderItems
            if (insertedItems > 0) {
                callback.a(
                    placeholdersBefore + position + changedPlaceholderItems,
                    insertedItems
                )
            }
        } else {
            val inPrepend = position <= 0 && lastBeforeState != LAST_STATE_PLACEHOLDER
            if (inPrepend) {
                // At the front, the placeholders next to the items convert, so the change starts
                // at placeholdersBefore minus the converted count.
                val changedPlaceholderItems = Math.min(count, placeholdersBefore)
                if (changedPlaceholderItems > 0) {
                    lastBeforeState = LAST_STATE_ITEM
                    callback.c(
                        placeholdersBefore - changedPlaceholderItems,
                        changedPlaceholderItems,
                        hi3.PLACEHOLDER_TO_ITEM
                    )
                    placeholdersBefore -= changedPlaceholderItems
                }

                val insertedItems = count - changedPlaceholderItems
                if (insertedItems > 0) {
                    callback.a(placeholdersBefore, insertedItems)
                }
            } else {
                // Somewhere in the middle, only shift by the leading placeholders.
                callback.a(placeholdersBefore + position, count)
            }
        }

        itemCount += count
    }

    override fun b(position: Int, count: Int) {
        // A removal that reaches the end turns items back into placeholders, up to the number of
        // trailing placeholders the new list needs. The rest are removed.
        val inAppend = position + count >= itemCount && lastAfterState != LAST_STATE_ITEM
        if (inAppend) {
            val newPlaceholders = Math.min(newList.g() - placeholdersAfter, count).coerceAtLeast(0)
            val placeholdersToRemoved = count - newPlaceholders

            if (newPlaceholders > 0) {
                lastAfterState = LAST_STATE_PLACEHOLDER
                // placeholder inserted
                callback.c(
                    placeholdersBefore + position,
                    newPlaceholders,
                    hi3.ITEM_TO_PLACEHOLDER
                )
                placeholdersAfter += newPlaceholders
            }

            if (placeholdersToRemoved > 0) {
                callback.b(placeholdersBefore + position + newPlaceholders, placeholdersToRemoved)
            }
        } else {
            val inPrepend = position <= 0 && lastBeforeState != LAST_STATE_ITEM
            if (inPrepend) {
                val newPlaceholders = Math.min(newList.e() - placeholdersBefore, count).coerceAtLeast(0)

                val placeholdersToRemoved = count - newPlaceholders
                // Removal runs before conversion because both start at placeholdersBefore.
                // Reversing the order would remove the rows that had just been converted.
                if (placeholdersToRemoved > 0) {
                    callback.b(placeholdersBefore, placeholdersToRemoved)
                }

                if (newPlaceholders > 0) {
                    lastBeforeState = LAST_STATE_PLACEHOLDER
                    callback.c(
                        placeholdersBefore,
                        newPlaceholders,
                        hi3.ITEM_TO_PLACEHOLDER
                    )
                    placeholdersBefore += newPlaceholders
                }
            } else {
                // Somewhere in the middle, only shift by the leading placeholders.
                callback.b(placeholdersBefore + position, count)
            }
        }

        itemCount -= count
    }

    /**
     * Changes and moves only shift by the leading placeholders, since neither count changes.
     */
    override fun c(position: Int, count: Int, payload: Any?) {
        callback.c(position + placeholdersBefore, count, payload)
    }

    override fun d(fromPosition: Int, toPosition: Int) {
        callback.d(fromPosition + placeholdersBefore, toPosition + placeholdersBefore)
    }

    private companion object {
        const val LAST_STATE_INIT = 1
        const val LAST_STATE_PLACEHOLDER = 2
        const val LAST_STATE_ITEM = 3
    }
}
