/*
 * Copy helpers that return new arrays two larger, two smaller or one smaller than the input, plus
 * a 5-bit field reader.
 */
package unnamed

object ArrayUtils2 {

    @JvmStatic
    fun insertTwo(index: Int, k: Any?, v: Any?, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size + 2)
        copyObjects(array, 0, result, 0, index)
        copyObjects(array, index + 2, result, index, array.size)
        // k and v are written after both copies, so they end up at index and index + 1 whatever
        // the copies left there.
        result[index] = k
        result[index + 1] = v
        return result
    }

    @JvmStatic
    fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 2)
        copyObjects(array, 0, result, 0, index)
        copyObjects(array, index, result, index + 2, array.size)
        return result
    }

    @JvmStatic
    fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any>(array.size - 1)
        copyObjects(array, 0, result, 0, index)
        copyObjects(array, index, result, index + 1, array.size)
        return result
    }

    @JvmStatic
    fun extractBits(data: Int, offset: Int): Int {
        // Shifts right by offset and keeps the low 5 bits: data 108 with offset 2 gives 108 shr 2
        // = 27, and 27 and 31 = 27.
        return data shr offset and 0x1F
    }
}
