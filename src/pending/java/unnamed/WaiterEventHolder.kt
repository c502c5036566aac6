/*
 * toString shows the waiter as WaiterEB(waiter).
 */
package unnamed

/**
 * Holds a [Waiter].
 */
class WaiterEventHolder(
  val waiter: Waiter
) {
  override fun toString(): String {
    return "WaiterEB($waiter)"
  }
}
