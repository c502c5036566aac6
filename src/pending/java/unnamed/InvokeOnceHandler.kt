/*
 * Runs the wrapped handler at most once: only the call that flips the flag from 0 to 1 invokes it,
 * even under concurrency.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnceHandler(
    private val handler: Function1<Throwable?, Unit>
) : CancelHandler() {
    @Volatile
    private var `_invoked$volatile`: Int = 0

    override val handlesCancelling: Boolean
        get() = true

    override fun invoke(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }

    companion object {
        /**
         * The string must match the volatile Int field's name, or newUpdater throws.
         */
        val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked\$volatile")
    }
}
