/*
 * Keeps shared empty int holders, with emptyInts exposed as a static field.
 */
package unnamed

private val emptyContainer = IntContainer(0)

@JvmField
val emptyInts = IntArray(0)
