package unnamed

import java.util.concurrent.ConcurrentHashMap

object CacheConstants {
    /**
     * JvmField exposes INITIAL_VALUE to Java as a plain static field, always 0.
     */
    @JvmField
    val INITIAL_VALUE = 0

    init {
        // Created during initialization and not retained.
        ConcurrentHashMap<Any, Any>()
    }
}
