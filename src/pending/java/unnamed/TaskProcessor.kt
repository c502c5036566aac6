/*
 * Abstract base pairing an intent contract with processing and cancelling input.
 */
package unnamed

abstract class TaskProcessor<I> {
    abstract fun contract(): BaseIntentContract<I, *>
    abstract fun process(args: I)
    abstract fun cancel()
}
