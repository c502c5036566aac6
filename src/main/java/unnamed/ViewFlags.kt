/*
 * Holds view state flags; pressed and hovered default to the given parent.
 */
package unnamed

class ViewFlags(
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val selected: Boolean = false,
    val checked: Boolean = false,
    val focused: Boolean = false,
    val parent: ViewFlags? = null,
    val inheritParent: Boolean = true,
    val pressed: ViewFlags? = parent,
    val hovered: ViewFlags? = parent,
    val frozen: Boolean = false
) {
    companion object {
        /**
         * Disabled and hidden; its parent, pressed and hovered all share one default instance.
         */
        val DEFAULT = ViewFlags(enabled = false, visible = false, parent = ViewFlags())
    }
}
