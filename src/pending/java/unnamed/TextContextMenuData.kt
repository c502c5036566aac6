/*
 * Holds menu components; EMPTY is a shared empty instance, and toString lists components on
 * tab-indented lines.
 */
package unnamed

internal class TextContextMenuData(
    val components: List<TextContextMenuComponent>
) {
    companion object {
        val EMPTY: TextContextMenuData = TextContextMenuData(emptyList())
    }

    override fun toString(): String {
        return "TextContextMenuData(components=${components.joinToString(separator = "\n\t")})"
    }
}
