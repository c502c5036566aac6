/*
 * Waits for a view to reach a window, then unregisters itself before launching the rate-card
 * attach coroutine in that view's scope, so the work starts only once.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch

class OnAttachLaunchListener(
    val view: View,
    val state: RateUserViewHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        ViewScopes.scopeOf(v).launch { RateCardAttachCoroutine(state, null).invoke() }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit

}
