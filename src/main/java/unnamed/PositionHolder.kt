/*
 * Holds one mutable Int value, starting at 0, exposed as a plain Java field.
 */
package unnamed

class PositionHolder(sh: Float, sw: Float) {
    @JvmField
    var value = 0
}
