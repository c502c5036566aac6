/*
 * Holds a three-digit value as hundreds, tens and ones strings; toNumber needs all three filled
 * and parsable together, while toInt counts blanks as zero.
 */
package unnamed

data class HeightInputState(
    val hundred: String = "",
    val ten: String = "",
    val one: String = ""
) {
    fun toNumber(): Int? {
        if (this.hundred.isEmpty() || this.ten.isEmpty() || this.one.isEmpty()) return null

        return (this.hundred + this.ten + this.one).toIntOrNull()
    }

    fun toInt(): Int {
        return (this.hundred.toIntOrNull() ?: 0) * 100 + (this.ten.toIntOrNull() ?: 0) * 10 + (this.one.toIntOrNull() ?: 0)
    }
}
