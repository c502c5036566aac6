/*
 * Immutable holder of a code, an offset, a length and an untyped payload.
 */
package unnamed

class ValueHolder6(
    val code: Int,
    val offset: Int,
    val length: Int,
    val payload: Any?,
)
