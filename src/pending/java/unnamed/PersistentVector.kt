/*
 * The read side of a trie-backed persistent list with more than 32 elements. Full 32-element
 * leaves sit under root, reached by 5-bit index slices, and the last block sits in tail. get
 * either reads tail or walks the trie, and listIterator hands the same arrays to
 * PersistentVectorIterator.
 */
package unnamed

internal class PersistentVector<out E>(
    val root: Array<Any?>,
    override val size: Int,
    val shift: Int,
    val tail: Array<Any?>
) : AbstractPersistentList<E>() {

    init {
        require(size > 32) {
            "Trie-based persistent vector should have at least 33 elements, got $size"
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        checkElementIndex(index, size)
        // Elements past the last full 32-element block live in the tail
        val leafBuffer = if (index >= ((size - 1) and 31.inv())) {
            tail
        } else {
            var node = root
            var level = shift
            // Descends one trie level per 5 bits of shift until level 0 leaves a leaf array.
            while (level > 0) {
                node = node[indexSegment(index, level)] as Array<Any?>
                level -= 5
            }
            node
        }
        // The low 5 bits pick the slot within the leaf; index 69 gives slot 5.
        return leafBuffer[index and 31] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        // With shift 5 there are 2 levels, a branch level and a leaf level.
        val levels = (shift / 5) + 1
        return PersistentVectorIterator(root, index, tail, size, levels)
    }
}
