/*
 * Value holder for five packed color longs, with equality, hashing and text built field by field.
 */
package unnamed

/**
 * Represents the colors used by a context menu in different states
 */
class ContextMenuColors(
    val backgroundColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledTextColor: Long,
    val disabledIconColor: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuColors) return false

        // Fields are compared through ColorLong.areEqual in declaration order, returning at the
        // first mismatch.
        if (!ColorLong.areEqual(backgroundColor, other.backgroundColor)) return false
        if (!ColorLong.areEqual(textColor, other.textColor)) return false
        if (!ColorLong.areEqual(iconColor, other.iconColor)) return false
        if (!ColorLong.areEqual(disabledTextColor, other.disabledTextColor)) return false
        if (!ColorLong.areEqual(disabledIconColor, other.disabledIconColor)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines each field's Long hash with the multiplier 31 in the same order as equals.
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Each call is given a color and the label that follows it, so the labels chain; the final
        // color goes through ColorLong.toText before the closing parenthesis.
        val builder = StringBuilder("ContextMenuColors(backgroundColor=")
        ColorText.appendColor(backgroundColor, ", textColor=", builder)
        ColorText.appendColor(textColor, ", iconColor=", builder)
        ColorText.appendColor(iconColor, ", disabledTextColor=", builder)
        ColorText.appendColor(disabledTextColor, ", disabledIconColor=", builder)
        return builder.append(ColorLong.toText(disabledIconColor)).append(')').toString()
    }
}
