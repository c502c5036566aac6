/*
 * Immutable pair of ints named width and height, with no checks on them.
 */
package unnamed

class IntPair2(val width: Int, val height: Int)
