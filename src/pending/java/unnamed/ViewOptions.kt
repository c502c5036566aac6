/*
 * Holds the display options of a view, with defaults for each. Equality and hashing are written by
 * hand over the same seven fields, so two options objects with equal fields are interchangeable as
 * keys.
 */
package unnamed

class ViewOptions(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val mode: ModePolicy = ModePolicy.Inherit,
    val enabled: Boolean = true,
    val clickable: Boolean = true,
    val label: String = "",
    val maxLines: Int = 2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewOptions) {
            return false
        }
        // Compares every property. Two instances that differ only in label are not equal.
        return showHeader == other.showHeader && showFooter == other.showFooter && mode == other.mode &&
            enabled == other.enabled && clickable == other.clickable && maxLines == other.maxLines &&
            label == other.label
    }

    /**
     * Folds the same seven fields with the multiplier 31, so objects that are equal also hash the
     * same. maxLines is added as its own Int value.
     */
    override fun hashCode(): Int {
        var result = showHeader.hashCode()
        result = 31 * result + showFooter.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + clickable.hashCode()
        result = 31 * result + maxLines
        return 31 * result + label.hashCode()
    }
}
