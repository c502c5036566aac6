package unnamed

import android.view.View
import kotlinx.coroutines.launch

class OnAttachLaunchListener(
    val view: View,
    val state: RateUserCardViewHolder
) : View.OnAttachStateChangeListener {

    /**
     * Removing the listener first makes the coroutine launch only on the first attach, in the
     * view's scope.
     */
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        LayoutInflaterProvider.coroutineScopeOf(v).launch(null, null, RateCardAttachCoroutine(state, null), 3)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit

}
