/*
 * A pseudo-random generator with five Int words of state and an additive counter. Each nextInt
 * shifts the words along one place and mixes the oldest and newest words with shifts and xors. It
 * stores the mix as the newest word and returns it plus the counter. nextBits takes its bits from
 * nextInt.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.Serializable
import kotlin.random.Random

class XorShiftRandom : Random(), Serializable {
    var stateA: Int = 0
    var stateB: Int = 0
    var stateC: Int = 0
    var stateD: Int = 0
    var stateE: Int = 0
    var counter: Int = 0

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    private fun readResolve(): Any =
        try {
            // Deserialized instances whose five state words are all zero are rejected with
            // InvalidObjectException.
            checkNonZeroState()
            this
        } catch (e: Throwable) {
            throw InvalidObjectException(e.message).initCause(e)
        }

    override fun nextBits(bitCount: Int): Int =
        shiftMaskBits(nextInt(), bitCount)

    override fun nextInt(): Int {
        val t = stateA
        val s = stateE

        stateA = stateB
        stateB = stateC
        stateC = stateD
        stateD = s

        val tt = (t xor (t ushr 2))
        val ss = (tt xor (tt shl 1)) xor (s xor (s shl 4))

        stateE = ss
        // Int arithmetic wraps on overflow, so the counter cycles instead of failing.
        counter += 362437
        return ss + counter
    }

    /**
     * All fields start at zero, so this check fails until at least one state word is set.
     */
    fun checkNonZeroState() {
        require((stateA or stateB or stateC or stateD or stateE) != 0) {
            "Initial state must have at least one non-zero element."
        }
    }
}
