/*
 * Exposes a zero constant; initialization also constructs GrowableIntList(0).
 */
package unnamed

object EmptyInts {
    @JvmField
    val ZERO: Int = 0

    init {
        GrowableIntList(0)
    }
}
