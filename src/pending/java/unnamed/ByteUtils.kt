/*
 * Static byte helpers that check an offset and count against a size, compare byte ranges, reverse
 * an int's byte order, and format a byte or an int as hex using HexDigits.DIGITS.
 */
package unnamed

object ByteUtils {
    const val SEED: Int = -1234567890
    val EMPTY: Buffer2.Cursor = Buffer2.Cursor()

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // (offset or byteCount) is negative if either one is, so a single test covers both.
        // Comparing size - offset with byteCount avoids computing offset + byteCount. For example,
        // size 10, offset 8 and byteCount 3 throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                StringBuilder("size=").append(size).append(" offset=").append(offset)
                    .append(" byteCount=").append(byteCount).toString()
            )
        }
    }

    /**
     * There is no bounds check, so the caller must make sure both ranges fit. A count of 0 returns
     * true.
     */
    fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, count: Int): Boolean {
        for (i in 0 until count) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    fun reverseBytes(i: Int): Int {
        // Moves each byte to the mirrored position, so 0x11223344 becomes 0x44332211.
        return i shl 24 and -0x1000000 or
                (i shl 8 and 0xff0000) or
                (i ushr 8 and 0xff00) or
                (i ushr 24)
    }

    fun toHexString(b: Byte): String {
        val digits = HexDigits.DIGITS
        // The 0xf masks also strip the sign extension of negative bytes. For 0x3a, this picks
        // digits[3] and then digits[10].
        return String(charArrayOf(digits[b.toInt() shr 4 and 0xf], digits[b.toInt() and 0xf]))
    }

    fun toHexString(i: Int): String {
        // Handled separately because trimming all eight zero digits would leave nothing.
        if (i == 0) return "0"

        val digits = HexDigits.DIGITS
        val width = 8

        val buffer = charArrayOf(
            digits[i shr 28 and 0xf],
            digits[i shr 24 and 0xf],
            digits[i shr 20 and 0xf],
            digits[i shr 16 and 0xf],
            digits[i shr 12 and 0xf],
            digits[i shr 8 and 0xf],
            digits[i shr 4 and 0xf],
            digits[i and 0xf]
        )

        // Find the least number of leading zeros
        var leadingZeros = 0
        // Skips leading zero digits. For 0x1f0, the result keeps only the last three characters.
        while (leadingZeros < width && buffer[leadingZeros] == '0') leadingZeros++

        return buffer.concatToString(leadingZeros, width)
    }
}
