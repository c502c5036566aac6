/*
 * Contract for something that has a current size and can be reset.
 */
package unnamed

interface ResettableCounter {

    val size: Int

    fun reset()
}
