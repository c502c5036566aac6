package unnamed

// Applies the transform to the packed x value; y is kept as it is.
class PackedOffsetTransform(@JvmField val transform: (Int) -> Int) :
    Function1<PackedSize, PackedSize> {

    override fun invoke(offsets: PackedSize): PackedSize {
        val packedValue: Long = offsets.packedValue
        val newX = transform((packedValue shr 32).toInt())
        val newY = (packedValue and 0xFFFFFFFFL).toInt()
        // x sits in the high 32 bits and y in the low. The mask stops a negative y's sign bits
        // overwriting x: y = -1 adds only 0xFFFFFFFF.
        return PackedSize(
            ((newX.toLong() and 0xFFFFFFFFL) shl 32) or
                    (newY.toLong() and 0xFFFFFFFFL)
        )
    }
}
