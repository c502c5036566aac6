/*
 * Pairs a ResourceLock with a ResourceCache from ResourceKey to ObservableValue, created with 16.
 */
package unnamed

class ResourceStore {
    val lock = ResourceLock()
    val cache = ResourceCache<ResourceKey, ObservableValue>(16)
}
