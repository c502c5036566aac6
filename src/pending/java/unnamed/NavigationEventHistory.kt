/*
 * An immutable snapshot of a merged history list and the index of its current entry, compared by
 * value over both fields.
 */
package unnamed

class NavigationEventHistory(
    val mergedHistory: List<HistoryEntry> = emptyList(),
    val currentIndex: Int = -1,
) {

    /**
     * The history is either empty with index -1, or non-empty with the index in bounds. Three
     * entries allow 0..2; -1 with entries, or 0 with none, throws IllegalArgumentException.
     */
    init {
        require((mergedHistory.isEmpty() && currentIndex == -1) ||
            (mergedHistory.isNotEmpty() && currentIndex in mergedHistory.indices)) {
            "Invalid 'NavigationEventHistory' state: " +
                " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty)." +
                " Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    /**
     * Folds the index first, then the list. For currentIndex 2 and list hash h the result is 62 +
     * h, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = currentIndex
        result = 31 * result + mergedHistory.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }
}
