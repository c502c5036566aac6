/*
 * Exposes two shared instances: a default module on Provider and an empty ModuleHolder.
 */
package unnamed

abstract class ModuleHolder {
    interface Provider {
        companion object {
            @JvmField
            val DEFAULT = DefaultModule()
        }
    }

    companion object {
        @JvmField
        val EMPTY: ModuleHolder = object : ModuleHolder() {}
    }
}
