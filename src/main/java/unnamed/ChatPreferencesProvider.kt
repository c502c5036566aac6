package unnamed

import android.content.Context

/** The app's preferences for code that holds only a context. */
object ChatPreferencesProvider {
    fun lazyPreferenceManager(context: Context): Lazy<PreferenceManager> = lazy { PreferenceManager(context) }

    /** The same, as ApiRequest asks for it. */
    @JvmStatic
    fun get(context: Context): Lazy<PreferenceManager> = lazyPreferenceManager(context)
}
