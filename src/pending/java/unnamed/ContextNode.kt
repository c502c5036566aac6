/*
 * Singly linked chain node holding a value and the next node.
 */
package unnamed

class ContextNode(
  val value: ContextType,
  val next: ContextNode?
)
