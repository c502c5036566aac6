/*
 * Names two axes, vertical and horizontal, as enum constants.
 */
package unnamed

enum class Orientation {
    Vertical,
    Horizontal
}
