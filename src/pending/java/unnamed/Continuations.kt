/*
 * Builds debug labels for continuations, tagged with the identity hash in hex.
 */
package unnamed

import kotlin.coroutines.Continuation

object Continuations {
    @JvmStatic
    fun identityHex(o: Any?): String = Integer.toHexString(System.identityHashCode(o))

    @JvmStatic
    fun toDebugString(continuation: Continuation<*>): String {
        if (continuation is SelfDescribingContinuation) return continuation.toString()
        // If toString throws, the class name takes its place, so a label is still produced.
        return (runCatching { "$continuation@${identityHex(continuation)}" }
            .getOrElse { "${continuation::class.java.name}@${identityHex(continuation)}" })
    }
}
