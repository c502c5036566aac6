package unnamed

/**
 * Holds the [mapper] lambda that modifies the lower 32-bits of the packed size.
 */
class PackedLowMapper(@JvmField val mapper: (Int) -> Int) : (PackedSize) -> PackedSize {

    override fun invoke(packedSize: PackedSize): PackedSize {
        val packed = packedSize.packedValue
        val low = (packed and 0xffffffffL).toInt()
        // The high 32 bits pass through unchanged. The mapped low half is masked so its sign
        // cannot spill into them.
        return PackedSize(
            (mapper(low).toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32)
        )
    }
}
