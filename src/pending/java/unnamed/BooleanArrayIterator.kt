/*
 * Iterates a BooleanArray in order; a read past the end logs the message, steps index back to the
 * size and returns false.
 */
package unnamed

internal class BooleanArrayIterator(private val array: BooleanArray) : Iterator<Boolean> {
  var index = 0
  override fun hasNext(): Boolean = index < array.size
  override fun next(): Boolean {
    return try {
      array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      index--
      Logger3.log(e.message)
      false
    }
  }
}
