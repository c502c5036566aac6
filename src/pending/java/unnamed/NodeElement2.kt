/*
 * Modifier element holding text, style, line limits, boldness and overflow for a text node. create
 * copies every field into a fresh MutableNodeState. update compares the new values with the
 * node's, writes those that differ, and classes the change as draw-only, text or layout. It then
 * clears caches and invalidates only the work that kind of change needs. equals and hashCode cover
 * all seven properties, so identical elements compare equal.
 */
package unnamed

class NodeElement(
    val text: String,
    val style: TextRangeValue ,
    val textRange: TextStyleKey ,
    val maxLines: Int,
    val bold: Boolean,
    val minLines: Int,
    val overflow: Int
) : ModifierNodeElement<MutableNodeState>() {
    override fun create(): MutableNodeState = MutableNodeState().also {
        it.text = text
        it.style = style
        it.textRange = textRange
        it.maxLines = maxLines
        it.bold = bold
        it.minLines = minLines
        it.overflow = overflow
    }

    override fun update(node: MutableNodeState) {
        val previousStyle = node.style
        // Counts as a draw change only when the style is a different object and its draw
        // attributes also differ, so a new but equal-looking instance counts as unchanged.
        val styleChanged = style !== previousStyle &&
                !style.drawAttributes.hasSameDrawAttributes(previousStyle.drawAttributes)

        var textChanged = false
        if (node.text != text) {
            node.text = text
            // New text drops any substitution made for the old text.
            node.textSubstitution = null
            textChanged = true
        }

        // Compares against the old style before the next line overwrites it.
        var layoutChanged = !node.style.hasSameLayoutAttributes(style)
        node.style = style
        if (node.overflow != overflow) {
            node.overflow = overflow
            layoutChanged = true
        }
        if (node.minLines != minLines) {
            node.minLines = minLines
            layoutChanged = true
        }
        if (node.bold != bold) {
            node.bold = bold
            layoutChanged = true
        }
        if (node.textRange != textRange) {
            node.textRange = textRange
            layoutChanged = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            layoutChanged = true
        }

        // Any of the three changes drops the cached baseline.
        if (styleChanged || textChanged || layoutChanged) node.baselineCache = null
        // A draw-only style change skips relayout. For example, changing only maxLines from 1 to 2
        // sets layoutChanged, rebuilds the layout cache and invalidates measurement and draw, but
        // not semantics.
        if (textChanged || layoutChanged) {
            node.getLayoutCache().update(
                node.text, node.style, node.textRange, node.maxLines, node.bold, node.minLines, node.overflow
            )
        }

        if (node.isAttached) {
            // Semantics are refreshed for a text change, or for a style change only when a
            // semantics layout result already exists.
            if (textChanged || (styleChanged && node.semanticsLayoutResult != null)) {
                NodeLookup.requireLayoutNode(node).invalidateSemantics()
            }
            if (textChanged || layoutChanged) {
                NodeLookup.requireLayoutNode(node).invalidateMeasurements()
                DrawInvalidation.invalidateDraw(node)
            }
            if (styleChanged) DrawInvalidation.invalidateDraw(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false

        if (text != other.text) return false
        if (style != other.style) return false
        if (textRange != other.textRange) return false
        if (maxLines != other.maxLines) return false
        if (bold != other.bold) return false
        if (minLines != other.minLines) return false
        if (overflow != other.overflow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + textRange.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + bold.hashCode()
        result = 31 * result + minLines
        result = 31 * result + overflow
        return 31 * result
    }
}
