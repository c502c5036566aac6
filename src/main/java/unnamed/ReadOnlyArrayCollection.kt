/*
 * A read-only Collection over an array, where size, membership and iteration go straight to the
 * array.
 */
package unnamed

import java.util.Arrays

class ReadOnlyArrayCollection<out T>(
    val elements: Array<out T>,
    val reusable: Boolean
) : Collection<T> {
    override val size: Int get() = elements.size
    override fun contains(element: @UnsafeVariance T): Boolean = elements.contains(element)
    override fun containsAll(collection: Collection<@UnsafeVariance T>): Boolean = collection.all { contains(it) }
    override fun isEmpty(): Boolean = elements.isEmpty()
    override fun iterator(): Iterator<T> = elements.iterator()

    fun toArray(): Array<out Any?> {
        // Hands back the array itself only when reusable is set and its runtime type is exactly
        // Object[]; any other case, such as a String[], gets a fresh Object[] copy.
        if (reusable && elements.javaClass == Array<Any?>::class.java) {
            return elements
        }
        return Arrays.copyOf(elements, elements.size, Array<Any?>::class.java)
    }
}
