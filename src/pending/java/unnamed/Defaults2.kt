/*
 * The first access runs colorOf and zeroPaddingValues once and discards their results.
 */
package unnamed

object Defaults2 {
    val defaultValue: Int =0

    init {
        colorOf(0xFF666666)
        zeroPaddingValues()
    }
}
