/*
 * Caches one composable content lambda per item key, so an item keeps the same lambda while its
 * index and content type stay unchanged.
 */
package unnamed

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.Composer

class ItemContentCache(
    val owner: ItemStateHolder, val itemProviderFactory: ItemProviderFactory
) {
    val cache = mutableScatterMapOf<Any, CachedItem>()

    fun getContent(index: Int, key: Any, content: Any?): Function2<Composer, Int, Unit> {
        val cachedItem = cache[key]
        // A changed index or content type replaces the entry, which creates a new lambda; e.g. a
        // key moving from index 3 to 4 gets a new CachedItem.
        if (cachedItem != null && cachedItem.index == index && cachedItem.contentType == content) {
            return cachedItem.getContent()
        }
        val newItem = CachedItem(index, key, content)
        cache[key] = newItem
        return newItem.getContent()
    }

    inner class CachedItem(
        var index: Int, val key: Any?, val contentType: Any?
    ) {
        /**
         * Built on the first getContent call and reused after that.
         */
        private var content: ComposableContent? = null

        // 818252804 is the group key of the item content lambda
        fun getContent(): Function2<Composer, Int, Unit> = content ?: ComposableContent(
            818252804, ItemContentLambda(this@ItemContentCache, this), true
        ).also { content = it }
    }

    fun getContentType(key: Any?): Any? {
        if (key == null) return null

        // Cached keys answer without creating a provider; otherwise a fresh provider is made for
        // each lookup.
        val cachedItem = cache[key]
        if (cachedItem != null) {
            return cachedItem.contentType
        }

        val provider = itemProviderFactory()
        val index = provider.getIndex(key)
        // A key the provider does not know, with index -1, gives null.
        return if (index != -1) {
            provider.getContentType(index)
        } else {
            null
        }
    }
}
