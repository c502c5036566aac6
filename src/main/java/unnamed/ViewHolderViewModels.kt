package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

/** The view model [VM] of the screen (activity) that shows this holder, from that screen's store and factory. */
inline fun <reified VM : ViewModel> RecyclerView.ViewHolder.viewModel(): Lazy<VM> = lazy {
    ViewModelProvider(itemView.context.viewModelStoreOwner())[VM::class.java]
}

/** The activity behind this context, as the owner of its view models. */
fun Context.viewModelStoreOwner(): ViewModelStoreOwner {
    var context: Context = this
    while (context !is ViewModelStoreOwner && context is ContextWrapper) context = context.baseContext
    return context as ViewModelStoreOwner
}
