/*
 * A completion callback that removes the pre-draw listener from the observer whatever the cause,
 * including null.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ViewTreeListenerRemover(
    val viewFlow: LayoutSizeAwaiter<View>,
    val observer: ViewTreeObserver,
    val listener: PreDrawAwaiter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewFlow.removePreDrawListener(observer, listener)
    }
}
