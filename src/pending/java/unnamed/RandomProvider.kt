/*
 * Each thread gets its own Random, created on first access from that thread.
 */
package unnamed

import java.util.Random

internal class RandomProvider : RandomSource() {
    private val randomHolder = RandomThreadLocal()
    override val impl: Random get() = randomHolder.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
