/*
 * A coroutine context with no elements: lookups return null, fold returns its initial value, plus
 * returns the other context, and minusKey returns this same object.
 */
package unnamed

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {

    private const val serialVersionUID: Long = 0

    /**
     * Deserialization returns the existing singleton, not a second instance.
     */
    private fun readResolve(): Any = EmptyContext

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
