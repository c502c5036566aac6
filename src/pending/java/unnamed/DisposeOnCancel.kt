/*
 * Disposes the held disposable on every invocation, whatever the cause, and reports that it cannot
 * retry.
 */
package unnamed

class DisposeOnCancel(val disposable: Disposable) : coroutines2() {
    override fun canRetry(): Boolean = false

    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }
}
