package unnamed

import android.content.Context

/** The toaster of a screen, made on first use, as the activity binding makes it (ClientFactory). */
object ToastHelperProvider {
    fun toastHelper(context: Context): Lazy<Toaster> = lazy { Toaster(context) }
}
