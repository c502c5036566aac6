/*
 * Two-valued enum naming an axis: either Width or Height.
 */
package unnamed

public enum class Dimension2 {
    Width,
    Height
}
