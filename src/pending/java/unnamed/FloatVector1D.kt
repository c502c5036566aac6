/*
 * One-component float vector. Index 0 reads and writes value, while any other index reads 0 and
 * ignores writes.
 */
package unnamed

class FloatVector1D(
    @JvmField
    var value: Float,
) : FloatVector() {

    override val size: Int get() = 1

    override fun get(index: Int): Float {
        return if (index == 0) value else 0f
    }

    override fun newVector(): FloatVector1D = FloatVector1D(0f)

    override fun reset() { value = 0f }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    /**
     * Equality compares value only, the same field hashCode uses.
     */
    override fun equals(other: Any?) = other is FloatVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
