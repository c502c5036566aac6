/*
 * Callback whose completion and cancel do nothing; instance is one shared object.
 */
package unnamed

class NoOpCancellable : PendingTask.Callback {

    override fun onComplete() {}

    override fun cancel() {}

    companion object {

        val instance = NoOpCancellable()
    }
}
