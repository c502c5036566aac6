package unnamed

import java.util.LinkedList

/**
 * Singleton factory that creates empty [LinkedList]s.
 */
object LinkedListFactory : () -> LinkedList<Any?> {
    /**
     * Returns a new empty list on every call, so results are never shared.
     */
    override fun invoke(): LinkedList<Any?> = LinkedList()
}
