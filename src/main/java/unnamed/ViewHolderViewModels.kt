package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelStoreOwner

/** The activity behind this context, as the owner of its view models (BaseViewHolder.viewModel). */
fun Context.viewModelStoreOwner(): ViewModelStoreOwner {
    var context: Context = this
    while (context !is ViewModelStoreOwner && context is ContextWrapper) context = context.baseContext
    return context as ViewModelStoreOwner
}
