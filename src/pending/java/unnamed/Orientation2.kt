/*
 * Enum naming the two axes, horizontal and vertical, as values.
 */
package unnamed

enum class Orientation {
    Horizontal,
    Vertical
}
