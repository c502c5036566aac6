/*
 * Subclasses decide which SlotHost targets match and supply their continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class ContinuationMatcher<F> {

    abstract fun accepts(target: SlotHost): Boolean

    abstract fun continuationsFor(target: SlotHost): Array<Continuation<*>>
}
