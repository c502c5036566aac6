package unnamed

/**
 * Two 32-bit integers packed into one Long.
 *
 * @property packedValue The first value in the upper 32 bits, the second in the lower 32 bits.
 */
@JvmInline
internal value class PackedSize(val packedValue: Long) {

    /**
     * Example: packedValue 0x0000000300000005 prints "3 x 5".
     */
    override fun toString() = "${(packedValue shr 32).toInt()} x ${(packedValue and 0xFFFFFFFFL).toInt()}"
}
