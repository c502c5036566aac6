/*
 * An Int-to-Int function that ignores its argument and always returns zero.
 */
package unnamed

internal object ZeroIntFunction : (Int) -> Int {
    override fun invoke(value: Int) = 0
}
