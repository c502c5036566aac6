/*
 * Both functions treat the map's entries as ValueHolder instances keyed by composition local.
 */
package unnamed

/**
 * Reads values from a local map and builds updated maps.
 */
object LocalsHelper {
    @Suppress("UNCHECKED_CAST")
    fun <T> readLocal(provider: LocalMap, key: androidx.compose.runtime.CompositionLocal<T>): T {
        // Missing entries fall back to key.defaultValueHolder.
        return ((provider.get(key) ?: key.defaultValueHolder) as ValueHolder).readValue(provider) as T
    }

    /**
     * The result holds entries only for provided values that may override or whose key the parent
     * scope lacks. Each new holder is built from the provided value and the holder previously
     * stored for that key, which may be null.
     */
    fun updatedLocals(values: Array<ProvidedLocal<*>>, parentScope: LocalMap, previous: LocalMap): LocalMap {
        val builder = LocalHashMap.Builder(LocalHashMap.EMPTY)
        for (provided in values) {
            val key = provided.compositionLocal
            if (provided.canOverride || !parentScope.containsKey(key)) {
                builder.put(key, key.updatedStateOf(provided, previous.get(key) as ValueHolder?))
            }
        }
        return builder.build()
    }
}
