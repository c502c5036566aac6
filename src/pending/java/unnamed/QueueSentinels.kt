/*
 * Holds two named r9d marker objects, exposed as static fields through JvmField.
 */
package unnamed

object QueueSentinels {
    @JvmField
    val removedTask = r9d("REMOVED_TASK")
    @JvmField
    val closedEmpty = r9d("CLOSED_EMPTY")
}
