/*
 * A RecyclerView holder base that tracks whether its item view is attached to a window. On attach
 * it stores the view tree's lifecycle owner in lifecycleScope. On detach it clears every Rx
 * subscription in disposables and drops that owner. onAttach and onDetach are empty hooks that
 * this listener never calls.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), DataSetter<T?> {

    val context: Context = itemView.context
    /**
     * The detach listener clears this rather than disposing it, so subscriptions added after a
     * later reattach still run.
     */
    val disposables = CompositeDisposable()
    /**
     * Null until the first attach, and null again after each detach.
     */
    var lifecycleScope: LifecycleOwner? = null

    open fun onAttach() {

    }

    open fun onDetach() {

    }

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Can be null when no lifecycle owner is set on the view tree.
                lifecycleScope = v.findViewTreeLifecycleOwner()
            }

            override fun onViewDetachedFromWindow(v: View) {
                disposables.clear()
                lifecycleScope = null
            }
        })
    }

    /** The view model [VM] of the screen (activity) that shows this holder, from that screen's store and factory. */
    inline fun <reified VM : ViewModel> viewModel(): Lazy<VM> = lazy {
        // The provider runs on the first read of the Lazy, and that instance is then kept.
        ViewModelProvider(itemView.context.viewModelStoreOwner())[VM::class.java]
    }
}
