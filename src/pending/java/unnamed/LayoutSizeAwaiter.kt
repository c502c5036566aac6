/*
 * Supplies a view's size minus padding, suspending until layout can provide one. size returns at
 * once when layout params or the current view size already give both dimensions. Otherwise it adds
 * a pre-draw listener that retries on each draw pass, resumes with the first complete size and
 * removes itself; cancellation removes it too. WRAP_CONTENT in either direction yields Unspecified
 * rather than a pixel count.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface LayoutSizeAwaiter<T : View> : SizeProvider {
    val view: T

    fun computeSize(): MeasuredSize? {
        // Missing layoutParams count as -1, the MATCH_PARENT value, so the view's own current size
        // decides.
        val width = dimensionFor(
            view.layoutParams?.width ?: -1,
            view.width,
            if (subtractPadding()) view.paddingLeft + view.paddingRight else 0
        ) ?: return null
        val height = dimensionFor(
            view.layoutParams?.height ?: -1,
            view.height,
            if (subtractPadding()) view.paddingTop + view.paddingBottom else 0
        ) ?: return null
        return MeasuredSize(width, height)
    }

    override suspend fun size(): MeasuredSize {
        computeSize()?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = computeSize()
                    if (size != null) {
                        removePreDrawListener(viewTreeObserver, this)
                        continuation.resume(size)
                    }
                    // Returning true lets each frame draw even while the size is still unknown.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // The captured observer may have died since it was obtained; then the view's current
        // observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
            return
        }
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }

    fun subtractPadding(): Boolean = true

    // Uses the layout param size, then the measured view size, each without padding; null when neither is positive.
    private fun dimensionFor(paramSize: Int, viewSize: Int, paddingSize: Int): SizeDimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return SizeDimension.Unspecified
        }
        // E.g. width 200 with padding 16 + 16 gives 168; MATCH_PARENT (-1) goes negative and falls
        // through to the view size.
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) {
            DimensionChecks.check(insetParamSize)
            return SizeDimension.Pixels(insetParamSize)
        }
        val insetViewSize = viewSize - paddingSize
        if (insetViewSize > 0) {
            DimensionChecks.check(insetViewSize)
            return SizeDimension.Pixels(insetViewSize)
        }
        return null
    }
}
