/*
 * Drives a recomposer from lifecycle events. On create it launches the recompose loop in the given
 * scope. On start it opens the holder's latch and unpauses the frame clock. On stop it pauses the
 * clock, and on destroy it closes the recomposer. Once the loop ends, normally or by exception,
 * the observer removes itself from the lifecycle.
 */
package unnamed

import kotlin.coroutines.resume

class LifecycleRecomposerObserver(
    val scope: CoroutineScope,
    val recomposerHolder: RecomposerHolder?,
    val recomposer: Recomposer,
    val jobRef: ValueRef<ScopeHolder>
) :
    LifecycleObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the block at once up to its first suspension, so the holder's
                // scope is set before onStateChanged returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    val holder = jobRef.element
                    if (holder != null) {
                        holder.coroutineScope = CoroutineScope(recomposer.effectContext)
                    }
                    try {
                        recomposer.runRecomposeAndApplyChanges()
                    } finally {
                        // the observer is only needed while the recomposer runs
                        source.lifecycle.removeObserver(this@LifecycleRecomposerObserver)
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                val recomposerHolder = this.recomposerHolder
                if (recomposerHolder != null) {
                    val latch = recomposerHolder.latch
                    // open the latch and resume everything waiting on it
                    synchronized(latch.lock) {
                        // This inner lock on the same object is reentrant for the thread already
                        // holding it, so it does not block.
                        val isOpen = synchronized(latch.lock) { latch.isOpen }
                        if (!isOpen) {
                            // Swapping awaiters with spareList leaves the latch holding an empty
                            // list while the old waiters are resumed from the local reference,
                            // then cleared for reuse as the spare.
                            val awaiters = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = awaiters
                            latch.isOpen = true
                            for (i in 0 until awaiters.size) {
                                awaiters[i].resume(Unit)
                            }
                            awaiters.clear()
                        }
                    }
                }
                // The continuation is taken under stateLock but resumed after the lock is
                // released, so resumed work does not run while holding it.
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.stateLock) {
                    // Only a paused clock yields a continuation; a second ON_START finds the clock
                    // already running and resumes nothing.
                    if (recomposer.isFrameClockPaused) {
                        recomposer.isFrameClockPaused = false
                        continuation = recomposer.takeWorkContinuationLocked()
                    }
                }
                continuation?.resume(Unit)
            }
            Lifecycle.Event.ON_STOP -> {
                synchronized(recomposer.stateLock) {
                    // Pausing only sets the flag under the lock; the next ON_START clears it and
                    // resumes the waiting work.
                    recomposer.isFrameClockPaused = true
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                recomposer.close()
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_ANY -> {
                // Ignore
            }
        }
    }
}
