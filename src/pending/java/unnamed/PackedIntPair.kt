/*
 * Packs two Ints into one Long, the first in the high 32 bits and the second in the low 32. For
 * example, (1, -1) packs to 0x00000001FFFFFFFF and prints "(1, -1)".
 */
package unnamed

@JvmInline
internal value class PackedIntPair(private val packedValue: Long) {
    constructor(first: Int, second: Int) : this(pack(first, second))

    override fun equals(other: Any?): Boolean {
        return other is PackedIntPair && packedValue == other.packedValue
    }

    override fun toString(): String = buildString {
        append("(")
        append(packedValue shr Int.SIZE_BITS)
        append(", ")
        val secondNumber = packedValue and (-1L ushr (Int.SIZE_BITS))
        append(secondNumber.toInt())
        append(')')
    }

    companion object {
        private fun pack(first: Int, second: Int): Long {
            // The second value is masked, so that its sign extension cannot overwrite the first
            // value's bits.
            return (second.toLong() and (-1L ushr (Int.SIZE_BITS))) or (first.toLong() shl Int.SIZE_BITS)
        }
    }
}
