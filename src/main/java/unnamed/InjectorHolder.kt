package unnamed

import android.content.Context

/**
 * Called with the application before a log-in starts on the login home. The tree holds nothing it
 * attaches: the application's bindings are in place from its start.
 */
object InjectorHolder {
    fun attach(context: Context) {
    }
}
