/*
 * Holds left, top, right and bottom inset amounts, with data-class equality and copy.
 */
package unnamed

data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
