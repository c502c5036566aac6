@file:JvmName("Toasts")

package unnamed

import android.content.Context

/** A Toaster for [context], made on first use. */
fun lazyToaster(context: Context): Lazy<Toaster> = lazy { Toaster(context) }
