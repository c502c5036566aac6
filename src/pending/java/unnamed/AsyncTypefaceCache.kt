/*
 * Caches typeface load results per font under a single lock. Non-null results go into resultCache,
 * created with length 16, and null results go into resultStore. loadTypeface checks both maps
 * first, runs the loader outside the lock and then stores the outcome, while storeResult records a
 * result directly. Because loaderKey is always null and the request is ignored, each font has a
 * single entry.
 */
package unnamed

class AsyncTypefaceCache {
    val resultCache = LruMap<Key, TypefaceResult>(length = 16)
    val resultStore: ValueMap<Key, TypefaceResult> = valueMapOf()
    val lock = LockObject()

    suspend fun loadTypeface(
        font: ItemSource,
        typefaceRequest: TypefaceRequest,
        fontLoader: AsyncFontTypefaceLoader
    ): Any? {

        val key = Key(font, null)

        synchronized(lock) {
            val cachedResult = resultCache[key] ?: resultStore[key]
            // The wrapper itself is non-null even for a cached null, so a stored null result
            // returns here without reloading.
            if (cachedResult != null) {
                return cachedResult.result
            }
        }

        // The loader runs outside the lock, so concurrent calls for one font may each load, and
        // the later store overwrites.
        val result = fontLoader.invoke()

        synchronized(lock) {
            if (result == null) {
                resultStore[key] = TypefaceResult(result)
            } else {
                resultCache.put(key, TypefaceResult(result))
            }
        }

        return result
    }

    fun storeResult(
        font: ItemSource,
        request: TypefaceRequest,
        result: Any?
    ) {

        val key = Key(font, null)

        synchronized(lock) {
            if (result == null) {
                resultStore[key] = TypefaceResult(result)
            } else {
                resultCache.put(key, TypefaceResult(result))
            }
        }
    }

    data class Key(val font: ItemSource, val loaderKey: Any?)

    /**
     * Equality and hash delegate to the wrapped result, and a null result hashes to 0.
     */
    class TypefaceResult(
        val result: Any?
    ) {
        override fun equals(other: Any?): Boolean {
            if (other is TypefaceResult) {
                return result == other.result
            }
            return false
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "AsyncTypefaceResult(result=$result)"
        }
    }
}
