/*
 * Thin wrappers over System.arraycopy, copyOfRange and fill for int, byte, long and object arrays.
 * Each takes a half-open range [startIndex, endIndex) and copies or fills endIndex - startIndex
 * elements. The default variants copy the whole source to offset 0. The range-copy variants call
 * checkToIndex before copying.
 */
package unnamed

/**
 * The parameter order differs from function to function: here the offset comes first and the
 * arrays last. For example, startIndex 2 and endIndex 5 copy three ints into destination[offset]
 * through destination[offset + 2]. Bad bounds throw IndexOutOfBoundsException from
 * System.arraycopy.
 */
fun copyInts(
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    source: IntArray,
    destination: IntArray
) {
    System.arraycopy(
        source,
        startIndex,
        destination,
        destinationOffset,
        endIndex - startIndex

    )
}

fun copyBytes(
    source: ByteArray,
    destinationOffset: Int,
    destination: ByteArray,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(
        source,
        startIndex,
        destination,
        destinationOffset,
        endIndex - startIndex

    )
}

fun copyLongs(
    source: LongArray,
    destination: LongArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(
        source,
        startIndex,
        destination,
        destinationOffset,
        endIndex - startIndex

    )
}

fun copyObjects(
    source: Array<Any?>,
    destinationOffset: Int,
    destination: Array<Any?>,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(
        source,
        startIndex,
        destination,
        destinationOffset,
        endIndex - startIndex

    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun copyIntsDefault(
    source: IntArray,
    destinationOffset: Int = 0,
    destination: IntArray,
    startIndex: Int = 0,
    endIndex: Int = source.size
) {
    copyInts(destinationOffset, startIndex, endIndex, source, destination)
}

@Suppress("NOTHING_TO_INLINE")
inline fun copyObjectsDefault(
    source: Array<Any?>,
    destinationOffset: Int = 0,
    destination: Array<Any?>,
    startIndex: Int = 0,
    endIndex: Int = source.size
) {
    copyObjects(source, destinationOffset, destination, startIndex, endIndex)
}

@Suppress("NOTHING_TO_INLINE")
inline fun copyOfRangeBytes(
    startIndex: Int,
    endIndex: Int,
    source: ByteArray
): ByteArray {
    // A too-large endIndex is reported with the size message here; copyOfRange still checks
    // startIndex.
    checkToIndex(endIndex, source.size)

    return source.copyOfRange(startIndex, endIndex)
}

@Suppress("NOTHING_TO_INLINE")
inline fun copyOfRangeObjects(
    source: Array<Any?>,
    startIndex: Int,
    endIndex: Int
): Array<Any?> {
    checkToIndex(endIndex, source.size)

    return source.copyOfRange(startIndex, endIndex)
}

/**
 * endIndex may equal size because the range is exclusive. With size 4, an endIndex of 4 passes,
 * while 5 hands "toIndex (5) is greater than size (4)." to throwIndexError.
 */
fun checkToIndex(
    endIndex: Int,
    size: Int
) {
    if (endIndex <= size) {
        return
    }
    throwIndexError("toIndex ($endIndex) is greater than size ($size).")
}

fun fillObjects(
    startIndex: Int,
    endIndex: Int,
    element: Any?,
    array: Array<Any?>
) {
    array.fill(
        element,
        startIndex,
        endIndex
    )
}

/**
 * Overwrites the whole array, from 0 to size.
 */
fun fillLongs(
    array: LongArray,
    element: Long
) {
    array.fill(
        element,
        0,
        array.size,
    )
}

/**
 * Every slot ends up holding the same element instance.
 */
fun Array<Any?>.fillWith(
    element: BracketedText
) {
    fillObjects(0, size, element, this)
}
