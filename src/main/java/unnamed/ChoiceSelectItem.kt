/*
 * A choice list entry that wraps a Choice.Choices value, along with flags for first position and
 * timer start, an optional description and a recommended-today flag. Items are matched on three of
 * their five values, and withDescription builds a copy that swaps in a new description.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice

class ChoiceSelectItem(
    val isFirst: Boolean,
    val data: Choice.Choices,
    val doStartTimer: Boolean,
    val description: ChoiceDescription?,
    val recommendedToday: Boolean
) : ChoiceListItem() {

    // description and recommendedToday are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChoiceSelectItem
        return isFirst == other.isFirst && data == other.data && doStartTimer == other.doStartTimer
    }

    /**
     * Hashes exactly the three fields that equals compares, chaining isFirst, data and
     * doStartTimer with factor 31, so items that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = isFirst.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + doStartTimer.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints all five values, including the two that equality ignores.
        return "ChoiceSelectItem(isFirst=$isFirst, data=$data, doStartTimer=$doStartTimer, " +
                "description=$description, recommendedToday=$recommendedToday)"
    }

    companion object {
        @JvmStatic
        fun withDescription(item: ChoiceSelectItem, description: ChoiceDescription?): ChoiceSelectItem {
            // The copy keeps the other four values, so it compares equal to the item it came from.
            return ChoiceSelectItem(item.isFirst, item.data, item.doStartTimer, description, item.recommendedToday)
        }
    }
}
