package unnamed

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
    }
}

/** An entry of the ServiceLocator registry; Global registers the default one under key 0. */
class ServiceEntry
