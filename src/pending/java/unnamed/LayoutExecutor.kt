/*
 * Submits text layout work to an executor taken from a composition local, but only for mid-length
 * text on API 28 or later with at least four processors.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.Composable
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object LayoutExecutor {
    @JvmField
    val executorLocal: ValueLocal<Executor?> = ValueLocal {
        null
    }
    /**
     * Stays null until shouldLayoutAsync first passes its API and length checks, then caches
     * whether the device has 4 or more processors.
     */
    @JvmField
    var multiThreadedSupported: Boolean? = null

    @Composable
    fun layoutOnExecutor(
        text: AnnotatedText,
        placeholders: TextRangeValue,
        style: TextStyleKey,
        callback: List<*>
    ) {
        val executor = executorLocal.current
        // With no executor, or text that fails the length checks, nothing is submitted.
        if (executor != null && shouldLayoutAsync(text.text.length)) {
            val layoutDirection = PlatformLocals.layoutDirectionLocal.current
            val dependencyDensity = PlatformLocals.densityLocal.current
            try {
                executor.execute(
                    TextLayoutTask(
                        placeholders,
                        layoutDirection,
                        callback,
                        text,
                        dependencyDensity,
                        style
                    )
                )
            } catch (e: RejectedExecutionException) {
                // The task is dropped when the executor refuses it.
            }
        }
    }

    fun shouldLayoutAsync(contentLracsLength: Int): Boolean {
        // On API 30 with 8 processors, a length of 500 returns true, while a length of 7 or 1000
        // returns false.
        return Build.VERSION.SDK_INT >= 28 && contentLracsLength >= 8 &&
                contentLracsLength < 1_000 && run {
            if (multiThreadedSupported == null) {
                multiThreadedSupported = Runtime.getRuntime().availableProcessors() >= 4
            }
            multiThreadedSupported == true
        }
    }
}
