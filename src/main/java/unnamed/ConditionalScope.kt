package unnamed

/**
 * Runs a block with a [Condition] for the given mode and returns the block's result.
 */
interface ConditionalScope {
    /**
     * fun interface, so a lambda can serve as the Condition.
     */
    fun interface Condition {
        fun check(): Boolean
    }

    fun <T> runWhen(
        mode: Int,
        block: Condition.() -> T,
    ): T
}
