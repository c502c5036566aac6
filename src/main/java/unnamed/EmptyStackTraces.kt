/*
 * Holds one shared, empty stack-trace array exposed as a static field.
 */
package unnamed

object EmptyStackTraces {

  @JvmField
  val EMPTY_STACK: Array<StackTraceElement> = emptyArray()
}
