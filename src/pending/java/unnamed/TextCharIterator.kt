/*
 * Walks the first endIndex characters of text through the CharacterIterator protocol, using one
 * mutable index. Position endIndex means past the end, and there current returns DONE. endIndex
 * must not exceed the text length, and setIndex accepts only 0 to endIndex, reporting anything
 * else through ChannelErrors.fail.
 */
package unnamed

import java.text.CharacterIterator

/**
 * [CharSequence] 의 앞쪽 [endIndex] 글자를 도는 [CharacterIterator]
 */
class TextCharIterator(
    private val text: CharSequence,
    private val endIndex: Int
) : CharacterIterator {

    /**
     * 현재 위치
     */
    private var index = 0

    override fun current(): Char = when (index) {
        endIndex -> CharacterIterator.DONE
        else -> text[index]
    }

    override fun first(): Char {
        index = 0
        return current()
    }

    override fun getBeginIndex(): Int {
        return 0
    }

    override fun getEndIndex(): Int {
        return endIndex
    }

    override fun getIndex(): Int {
        return index
    }

    override fun last(): Char {
        // With an empty range, index stays at 0, which equals endIndex, so DONE is returned. With
        // endIndex 3, index becomes 2.
        index = if (endIndex == 0) 0 else endIndex - 1
        return current()
    }

    override fun next(): Char {
        // For example, with endIndex 3 and index 2, the index moves to 3 and DONE is returned. A
        // later previous call then returns text[2].
        if (index + 1 >= endIndex) {
            index = endIndex
            return CharacterIterator.DONE
        }

        return text[++index]
    }

    override fun previous(): Char {
        // At the start, the index stays at 0 and DONE is returned.
        if (index <= 0) {
            return CharacterIterator.DONE
        }

        return text[--index]
    }

    override fun setIndex(index: Int): Char {
        if (index in 0..endIndex) {
            this.index = index
            return current()
        }

        ChannelErrors.fail("invalid position")
        return 0.toChar()
    }

    public override fun clone(): Any {
        return try {
            // The copy is shallow: it shares text and starts with the same index, which then moves
            // independently.
            super.clone()
        } catch (e: CloneNotSupportedException) {
            throw InternalError()
        }
    }
}
