/*
 * Shared shape constants: a full-corner shape and two radii.
 */
package unnamed

object ShapeDefaults2 {
    val shape = ShapeKey.CornerFull
    val smallRadius = 8f
    val largeRadius = 24f
}
