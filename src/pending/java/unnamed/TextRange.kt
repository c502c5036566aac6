package unnamed

/**
 * Two Int offsets in one Long: start in the high 32 bits, end in the low 32. Start 7 and end 3
 * give min 3, max 7, length 4 and reversed true.
 */
@JvmInline
value class TextRange(
    val packedValue: Long
) {
    /**
     * Returns the absolute value of the difference between the two offsets.
     */
    val length: Int
        get() = max - min

    /**
     * The larger of the two offsets.
     */
    val max: Int
        get() = Math.max((packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt())

    /**
     * The smaller of the two offsets.
     */
    val min: Int
        get() = Math.min((packedValue shr 32).toInt(), (packedValue and 0xffffffffL).toInt())

    /**
     * True if the range is zero-width.
     */
    val collapsed: Boolean
        get() {
            val a1 = (packedValue shr 32).toInt()
            // The mask keeps the low 32 bits, and toInt restores the sign.
            val a2 = (packedValue and 0xffffffffL).toInt()
            return a1 == a2
        }

    /**
     * True if the end is less than start.
     */
    val reversed: Boolean
        get() {
            val a1 = (packedValue shr 32).toInt()
            val a2 = (packedValue and 0xffffffffL).toInt()
            return a1 > a2
        }

    override fun toString(): String =
        "TextRange(" + (packedValue shr 32).toInt() + ", " + (packedValue and 0xffffffffL).toInt() + ')'

    companion object {
        /**
         * Zero width TextRange with zero start and end index.
         */
        val Zero: TextRange = TextRanges.of(0, 0)
    }
}
