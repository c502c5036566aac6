/*
 * Singleton holding one default FactoryBackedValue built from CacheValueFactory(1).
 */
package unnamed

object SharedCacheHolder {
    val defaultCache = FactoryBackedValue(CacheValueFactory(1))
}
