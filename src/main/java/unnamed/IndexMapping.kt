/*
 * Converts indices between two numberings in both directions; passThrough leaves every index
 * unchanged.
 */
package unnamed

interface IndexMapping {
    fun forward(index: Int): Int
    fun backward(index: Int): Int
    companion object {
        val passThrough: IndexMapping = object : IndexMapping {
            override fun forward(index: Int) = index
            override fun backward(index: Int) = index
        }
    }
}
