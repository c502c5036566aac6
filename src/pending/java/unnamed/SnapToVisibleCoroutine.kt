/*
 * Replaces the job stored in the cursor state with a fresh blink loop, and the new loop stops the
 * old one before touching alpha.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Restarts the coroutine that drives the alpha pulse. */
    class SnapToVisibleCoroutine(private val cursorState: CursorAnimationState) {
        suspend operator fun invoke(scope: CoroutineScope): Boolean {
            val previousJob = cursorState.job.getAndSet(null)

            val job = with(scope) {
                launch {
                    try {
                        // Cancel and join before writing alpha, so the old loop's finally block,
                        // which zeroes alpha, cannot run after the new loop shows the cursor.
                        previousJob?.apply {
                            cancel()
                            join()
                        }
                        cursorState.alpha.floatValue = 1f

                        if (!cursorState.isVisible) {
                            awaitCancellation()
                        }

                        // Visible for 500 ms, hidden for 500 ms, repeating with a one-second
                        // period.
                        delay(500)
                        while (true) {
                            cursorState.alpha.floatValue = 0f
                            delay(500)
                            cursorState.alpha.floatValue = 1f
                            delay(500)
                        }
                    } finally {
                        cursorState.alpha.floatValue = 0f
                    }
                }
            }

            // True only if the slot was still empty and this job got stored; otherwise false, and
            // the job stays unstored.
            return cursorState.job.compareAndSet(null, job)
        }
    }
