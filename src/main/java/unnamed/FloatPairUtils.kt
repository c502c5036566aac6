package unnamed

object FloatPairUtils {
    /**
     * 두 Float 의 비트를 상위/하위 32비트에 담아 하나의 Long 으로 묶는다
     */
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val val1Bi = java.lang.Float.floatToRawIntBits(val1).toLong() shl 32
        // The mask drops sign extension, so negative bit patterns cannot spill into the upper
        // half.
        val val2Bi = java.lang.Float.floatToRawIntBits(val2).toLong() and 4294967295L

        return val1Bi or val2Bi
    }

    /**
     * 묶인 두 Float 를 각각 절반으로 나눠 다시 묶는다
     */
    @JvmStatic
    fun halveFloatPair(value: Long): Long {
        val five = java.lang.Float.intBitsToFloat((value shr 32).toInt())
        val two = java.lang.Float.intBitsToFloat((value and 4294967295L).toInt())

        // Each half is scaled separately. For example, packed (4f, 2f) becomes packed (2f, 1f).
        val mulFive = five * 0.5f
        val mulTwo = two * .5f
        val fiveBits = java.lang.Float.floatToRawIntBits(mulFive).toLong() shl 32
        val twoBits = java.lang.Float.floatToRawIntBits(mulTwo).toLong() and 4294967295L
        return fiveBits or twoBits
    }
}
