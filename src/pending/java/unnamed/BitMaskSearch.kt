/*
 * A bit set over owner's element indices in which a set bit means the index is already taken.
 * findFirstMatch uses it to hand out the lowest free index that the predicate accepts. Indices 0
 * to 63 live in lowWord, and each later group of 64 uses one highWords entry. init presets the
 * bits past elementCount so they are never returned.
 */
package unnamed

class BitMaskSearch(
    val owner: IndexedDescriptor,
    val predicate: IndexPredicate
) {

    val highWords: LongArray
    var lowWord: Long

    init {
        val d = owner.elementCount()
        if (d <= 64) {
            // For example, d = 10 gives −1 shl 10, which marks indices 10 to 63 as taken. For d =
            // 64 the value is 0, because a shift by 64 wraps to a shift by 0 and would mark every
            // index.
            val mask = if (d != 64) -1L shl d else 0L
            lowWord = mask
            highWords = EMPTY_WORDS
        } else {
            lowWord = 0L
            val arraySize = ((d - 1) ushr 6)
            val words = LongArray(arraySize)
            val wordsWithEmptyMaxHighBit = ((d and 0b111111).toLong() shl 0) == 0L
            if (!wordsWithEmptyMaxHighBit) {
                // A Long shift uses only the low six bits of d, so this marks the indices from d
                // upward within the last word. For example, d = 70 leaves indices 64 to 69 free.
                words[arraySize - 1] = -1L shl d
            }
            highWords = words
        }
    }

    fun setBit(index: Int): Unit {
        if (index < 64) lowWord = lowWord or (1L shl index)
        else {
            highWords[(index ushr 6) - 1] = highWords[(index ushr 6) - 1] or (1L shl (index))
        }
    }

    fun findFirstMatch(): Int {
        val descriptor = owner
        val maxIndex = descriptor.elementCount()
        while (true) {
            val state = lowWord
            if (state == -1L) {
                break
            }
            // The lowest clear bit is the first untaken index. It is marked before the predicate
            // runs, so an index that is rejected is not tried again.
            val j = state.inv().countTrailingZeroBits()
            lowWord = lowWord or (1L shl j)
            if (predicate.invoke(descriptor, j) as Boolean) return j
        }
        if (maxIndex > 64) {
            val words = highWords
            for (i in words.indices) {
                val offset = (i + 1) * 64
                var word = words[i]
                while (word != -1L) {
                    val wordIndex = word.inv().countTrailingZeroBits()
                    word = word or (1L shl wordIndex)
                    val bit = wordIndex + offset
                    if (predicate.invoke(descriptor, bit) as Boolean) {
                        // The updated word is written back so that indices already scanned stay
                        // marked between calls.
                        words[i] = word
                        return bit
                    }
                }
                words[i] = word
            }
        }

        // −1 means no remaining index satisfied the predicate.
        return -1
    }

    companion object {
        val EMPTY_WORDS = longArrayOf()
    }
}
