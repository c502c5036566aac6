/*
 * Lists three positions: the cursor and the two ends of a selection.
 */
package unnamed

enum class CursorSelection {
    Cursor,
    SelectionStart,
    SelectionEnd
}
