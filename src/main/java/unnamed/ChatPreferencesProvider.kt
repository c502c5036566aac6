package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The application component's PreferenceManager (ProviderComponent id 1), resolved on first use. */
object ChatPreferencesProvider {
    @JvmStatic
    fun get(context: Context): Lazy<PreferenceManager> = lazy {
        EntryPointAccessors.fromApplication(context, HostEntryPoint::class.java).provideAppContext()
    }

    fun lazyPreferenceManager(context: Context): Lazy<PreferenceManager> = get(context)
}
