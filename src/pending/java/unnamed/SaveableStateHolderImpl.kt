/*
 * Keeps saved state per key for composable content. SaveableContent builds one registry per key
 * from that key's entry in savedMap and provides it through two composition locals. A
 * DisposableEffect with SaveableEffect ties the registry's lifetime to the content. removeState
 * drops a key's live provider, or only the saved entry when no provider is live.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember

class SaveableStateHolderImpl(val savedMap: MutableMap<Any, MutableMap<String, List<Any?>>> = mutableMapOf()) : SaveableStateRegistry {

    val valueProvider: CanBeSavedCheck = CanBeSavedCheck(this, 0)
    val valueProviders: RegistryMap<Any, SaveableRegistryEntry> = RegistryMaps.create()
    var registry: SaveableRegistryEntry? = null

    /**
     * When a provider is still registered, only that provider is removed and the saved map entry
     * for the key stays.
     */
    override fun removeState(key: Any) {
        if (valueProviders.remove(key) == null) {
            savedMap.remove(key)
        }
    }

    @Composable
    override fun SaveableContent(key: Any, content: @Composable () -> Unit) {
        ReusableContent(key) {
            // Built once while this key stays in composition. ReusableContent discards the
            // remembered registry when the key changes.
            val registry = remember {
                // The key must pass valueProvider's check before any registry is built; otherwise
                // composition fails with this error.
                if (!(valueProvider.invoke(key) as Boolean)) {
                    error(
                            "Type of the key $key is not supported. On Android you can only use types " +
                                    "which can be stored inside the Bundle."
                    )
                }
                val savedData = savedMap[key]
                RegistryWrapper(DefaultStateRegistry(savedData, valueProvider))
            }

            CompositionLocalProvider(
                    LocalSaveableRegistry provides registry,
                    LocalSaveableProvider provides registry
            ) {
                content()
            }

            DisposableEffect(Unit, SaveableEffect(this@SaveableStateHolderImpl, key, registry))
        }
    }

    companion object {
        val SAVER = SaverPair(StateSaveFunction(), StateRestoreFunction(0))
    }
}
