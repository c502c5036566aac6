/*
 * Resumes the stored continuation with Unit directly, passing target as its dispatcher.
 */
package unnamed

class ActionRunnable(
    val target: kotlinx.coroutines.ExecutorCoroutineDispatcherImpl,
    val action: kotlinx.coroutines.CancellableContinuation<Unit>
) : Runnable {
    override fun run() {
        action.resumeUndispatched(target, Unit)
    }
}
