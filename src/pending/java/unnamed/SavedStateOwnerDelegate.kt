/*
 * Lets a registry wrapper act as both a saveable registry and a saved-state owner. Registry calls
 * pass straight to registryWrapper, while the lifecycle registry and the SavedStateRegistry
 * controller are created lazily. In init, a bundle stored under the saved-state key restores the
 * controller, and a provider is registered under the same key so the registry's state is written
 * out on save.
 */
package unnamed

import android.os.Bundle

class SavedStateOwnerDelegate(private val registryWrapper: RegistryWrapper) :
    SaveableRegistryEntry,
    SavedStateOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null

    private var savedStateRegistryController: SavedStateRegistryController? = null

    /**
     * If nothing is stored under the key, or the value is not a Bundle, no controller is created
     * here.
     */
    init {
        (registryWrapper.consumeRestored("androidx.savedstate.SavedStateRegistry") as? Bundle)?.let { bundle ->
            if (savedStateRegistryController == null) {
                val registryImpl = SavedStateRegistryImpl(this, RegistryAttachCallback(this))

                savedStateRegistryController = SavedStateRegistryController(registryImpl).also {
                    it.performRestore(bundle)
                }
            }
        }

        // The provider reads savedStateRegistry, which builds an empty controller on the first
        // save if init restored none.
        registryWrapper.registerProvider("androidx.savedstate.SavedStateRegistry") {
            savedStateRegistry.performSave(Bundle())
        }
    }

    override fun canBeSaved(value: Any?): Boolean = registryWrapper.canBeSaved(value)

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableRegistryEntry.Entry {
        return registryWrapper.registerProvider(key, valueProvider)
    }

    override fun performSave(): Map<String, List<Any?>> {
        return registryWrapper.performSave()
    }

    override fun consumeRestored(key: String): Any? = registryWrapper.consumeRestored(key)

    override val lifecycle: LifecycleEvent
        get() {
            var lifecycleRegistry = lifecycleRegistry
            if (lifecycleRegistry == null) {
                // Created on first access and reused afterwards.
                lifecycleRegistry = LifecycleRegistry(this, false)
                this.lifecycleRegistry = lifecycleRegistry
            }
            return lifecycleRegistry
        }

    override val savedStateRegistry: SavedStateRegistry
        get() {
            var savedStateRegistryController = savedStateRegistryController
            if (savedStateRegistryController == null) {
                val registryImpl = SavedStateRegistryImpl(this, RegistryAttachCallback(this))

                savedStateRegistryController = SavedStateRegistryController(registryImpl)
                this.savedStateRegistryController = savedStateRegistryController
                // Restores from null, because init is the only place a stored bundle is read.
                savedStateRegistryController.performRestore(null)
            }
            return savedStateRegistryController.savedStateRegistry
        }
}
