/*
 * Two-value switch between NONE and BOUNDS, with no further behaviour here.
 */
package unnamed

enum class BoundsMode {
    NONE,
    BOUNDS
}
