/*
 * A read-only List whose SubList is a view over the parent, with size fixed at construction and
 * indexes shifted by fromIndex.
 */
package unnamed

interface ReadOnlyList<out E> : List<E> {

    class SubList<out E>(
        val parent: ReadOnlyList<E>,
        val fromIndex: Int,
        toIndex: Int
    ) : ReadOnlyList<E>, AbstractList2<E>() {

        override val size: Int

        init {
            WeightConstants.checkRangeIndexes(fromIndex, toIndex, parent.size)
            this.size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            WeightConstants.checkElementIndex(index, size)
            return parent[fromIndex + index]
        }

        /**
         * Nested sublists point straight at the root parent: with fromIndex 2, subList(1, 3)
         * becomes SubList(parent, 3, 5).
         */
        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            WeightConstants.checkRangeIndexes(fromIndex, toIndex, size)
            val offset = this.fromIndex
            return SubList(parent, fromIndex + offset, toIndex + offset)
        }
    }
}
