/*
 * Iterates a CharArray one char at a time. Reading past the end logs the exception, puts index
 * back, and returns the zero char.
 */
package unnamed

import kotlin.collections.CharIterator

/**
 * [CharArray]의 반복자
 *
 * @property chars
 */
class CharArrayIterator(private val chars: CharArray) : CharIterator() {
    private var index = 0

    override fun nextChar(): Char =
        try {
            chars[index++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            index--
            Logger.log(ex.message)
            0.toChar()
        }

    override fun hasNext(): Boolean = index < chars.size
}
