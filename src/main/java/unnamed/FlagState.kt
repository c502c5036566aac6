/*
 * Pairs an enabled flag with a count; DEFAULT holds false and zero.
 */
package unnamed

class FlagState(
    val enabled: Boolean,
    val count: Int
) {
    companion object {
        @JvmField
        val DEFAULT = FlagState(false, 0)
    }
}
