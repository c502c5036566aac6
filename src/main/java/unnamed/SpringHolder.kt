package unnamed

class SpringHolder {
    companion object {

        @JvmField
        val sharedCache: Lazy<SpringHolder> = lazy {
            Instance.instance
        }
    }
    /**
     * Volatile so writes are seen by other threads without locking.
     */
    @Volatile
    internal var motionName: String = "spring"

    class Instance private constructor() {
        companion object {
            @JvmField
            val instance = SpringHolder()
        }
    }
}
