package unnamed

class PackedFloatPair {
    var packedValue: Long = 0L
    val xValue: PackedFloatValue = PackedFloatValue(false, PackedFloatValue.Strategy.Lsq2)
    val yValue: PackedFloatValue = PackedFloatValue(false, PackedFloatValue.Strategy.Lsq2)

    // The high 32 bits hold the first float, the low 32 bits the second
    fun setValues(interval: Long, packedValue: Long) {
        // toInt keeps only the low 32 bits, so sign extension from shr does not matter.
        xValue.set(interval, Float.fromBits((packedValue shr 32).toInt()))
        yValue.set(interval, Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
    }
}
