/*
 * Presents the given array as a read-only persistent list, using it directly. Size, lookup and
 * search read the array, and iteration goes through ArrayIterator over the whole array.
 */
package unnamed

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import kotlinx.collections.immutable.internal.ListImplementation

/**
 * [List] 구현의 읽기 전용 구현
 */
class ImmutableObjectList<E>(
    val elements: Array<Any?>
) : AbstractPersistentList<E>() {

    companion object {
        /**
         * 빈 [ImmutableObjectList]
         */
        @JvmField
        val EMPTY = ImmutableObjectList<Any>(arrayOf())
    }

    override val size get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        // 인덱스 범위 확인
        ListImplementation.checkElementIndex(index, elements.size)
        // The cast is unchecked, so an element of the wrong type fails only where the caller uses
        // it as E.
        return elements[index] as E
    }

    override fun indexOf(element: E) = elements.indexOf(element)

    override fun lastIndexOf(element: E) = elements.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        // 시작 위치 범위 확인
        ListImplementation.checkPositionIndex(index, elements.size)
        // A start equal to size is allowed and gives an iterator already at the end. For example,
        // a size of 3 accepts starts 0 through 3.
        return ArrayIterator(elements, index, elements.size)
    }
}
