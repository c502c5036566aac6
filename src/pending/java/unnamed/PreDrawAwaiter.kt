/*
 * Waits for a pre-draw pass that yields a size, then detaches the listener and resumes the
 * continuation once with that size.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class PreDrawAwaiter(
    val view: LayoutSizeAwaiter<View>,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuationBase<MeasuredSize>,
) : ViewTreeObserver.OnPreDrawListener {

    var resumed = false

    /**
     * Returns true in every case, so drawing is never cancelled; a null size leaves the listener
     * in place for the next pass.
     */
    override fun onPreDraw(): Boolean = view.computeSize()?.let { size ->
        view.removePreDrawListener(observer, this)
        // The flag ensures a single resume, even if another pre-draw arrives before the listener
        // is removed.
        if (!resumed) {
            resumed = true
            continuation.resumeWith(Result.success(size))
        }
        true
    } ?: true
}
