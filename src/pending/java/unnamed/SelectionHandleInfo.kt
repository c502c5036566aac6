package unnamed

/**
 * Snapshot of one selection handle: its position, anchor and whether it is visible.
 */
data class SelectionHandleInfo(
    val handle: CursorSelection,
    val position: PointOffset,
    val anchor: MouseButton,
    val visible: Boolean
)
