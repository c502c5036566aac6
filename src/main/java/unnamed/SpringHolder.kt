/*
 * Provides one shared SpringHolder, created in Instance's companion and exposed through the lazy
 * sharedCache. init forces that creation and can replace motionName.
 */
package unnamed

class SpringHolder {
    companion object {

        @JvmField
        val sharedCache: Lazy<SpringHolder> = lazy {
            Instance.instance
        }

        /** Creates the shared holder now; a non-null [motionName] replaces the default "spring". */
        @JvmStatic
        fun init(motionName: String?) {
            val holder = sharedCache.value
            if (motionName != null) holder.motionName = motionName
        }
    }
    /**
     * Volatile, so a name written by init is seen by threads that read it later.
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
