package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

import android.util.SparseArray

/**
 * The application component's locator entry point (CompositeListenerBase implements it) and the
 * app-wide registry of service entries that Global fills at start.
 */
interface ServiceLocator {
    class Registry {
        val entries = SparseArray<ServiceEntry>()
    }

    companion object {
        private val registry = Registry()

        @JvmStatic
        fun getInstance(): Registry = registry

        /** A singleton of the application component, looked up on first use through its entry point. */
        inline fun <reified T : Any> lazyLocator(context: Context): Lazy<T> = lazy { locate(context, T::class.java) }

        @JvmStatic
        fun <T : Any> locate(context: Context, type: Class<T>): T = when (type) {
            CardApi::class.java -> type.cast(EntryPointAccessors.fromApplication(context, DataSourceProvider::class.java).provideDataSource())!!
            else -> throw IllegalArgumentException("no entry point for " + type.name)
        }
    }
}

/** An entry of the ServiceLocator registry; Global registers the default one under key 0. */
class ServiceEntry
