/*
 * Closes a resource in one of two ways, depending on whether an earlier error is passed in. A null
 * resource returns at once. With no earlier error, the close runs inline and any exception from it
 * reaches the caller. With an earlier error, closeCompat runs inside runCatching, and its failure
 * is added to that error as suppressed, so the original stays the primary error.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

public object CloseUtils {
    public fun closeSafely(closeable: AutoCloseable?, e: Throwable?) {
        if (closeable == null) {
            return
        }

        if (e == null) {
            when (closeable) {
                is AutoCloseable -> {
                    closeable.close()
                }

                is ExecutorService -> {
                    // The shared common pool is excluded from shutdown.
                    if (closeable != ForkJoinPool.commonPool()) {
                        var terminated = closeable.isTerminated

                        if (!terminated) {
                            closeable.shutdown()

                            var interrupted = false

                            while (!terminated) {
                                try {
                                    // Waits in one-day slices and repeats until awaitTermination
                                    // reports true.
                                    terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (interruptedException : InterruptedException) {
                                    // Only the first interrupt escalates to shutdownNow; later
                                    // interrupts are swallowed and the wait continues.
                                    if (!interrupted) {
                                        closeable.shutdownNow()

                                        interrupted = true
                                    }
                                }
                            }

                            // Restores the interrupt status that the catch consumed, so callers
                            // can still observe it.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }

                is TypedArray -> {
                    closeable.recycle()
                }

                is MediaMetadataRetriever -> {
                    closeable.release()
                }

                is MediaDrm -> {
                    closeable.release()
                }

                else -> {
                    onUnsupportedCloseable()
                }
            }

            return
        }

        // A failure here is attached to e rather than thrown, so e remains what the caller sees.
        runCatching {
            closeCompat(closeable)
        }.onFailure {
            e.addSuppressed(it)
        }
    }
}
