package unnamed

object ThreadLocalPool {
    /**
     * A compile-time constant, inlined where it is used.
     */
    const val zero = 0

    init {
        // The array is created and then dropped; nothing keeps it.
        val locals = Array<ThreadLocal<Any>>(4) { ThreadLocal() }
    }
}
