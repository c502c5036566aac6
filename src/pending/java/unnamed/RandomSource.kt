/*
 * Subclasses supply the java.util.Random that every draw goes through; nextBits takes its bits
 * from a single 32-bit nextInt draw via takeUpperBits.
 */
package unnamed

import java.util.Random as JRandom
import kotlin.random.Random

/**
 * Implements Random contract in terms of java.util.Random
 */
internal abstract class RandomSource : Random() {
    abstract val impl: JRandom

    public override fun nextBits(bitCount: Int): Int =
        impl.nextInt().takeUpperBits(bitCount)

    public override fun nextInt(): Int = impl.nextInt()
    public override fun nextInt(until: Int): Int = impl.nextInt(until)
}
