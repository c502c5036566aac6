/*
 * A sealed decision over press inputs; Start ignores all four arguments and returns 0.
 */
package unnamed

internal sealed interface PressOutcome {
    fun decide(up: Int, gone: Int, moveX: Int, moveY: Int): Int

    object Start : PressOutcome {
        override fun decide(up: Int, gone: Int, moveX: Int, moveY: Int) = 0

        override fun toString() = "Start"
    }
}
