package unnamed

import android.content.Context

/** A toaster for this context, made on first use. */
val Context.loader: Lazy<Toaster>
    get() = lazy { Toaster(this) }
