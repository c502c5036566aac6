/*
 * Adapts an ItemKeyedSource load callback to a coroutine. The loaded list becomes a
 * PageLoadResult.Page whose prepend and append keys come from its first and last items. That page
 * resumes the continuation.
 */
package unnamed

class LoadResultContinuation(
    @JvmField val continuation: ResumableContinuation,
    @JvmField val source: ItemKeyedSource<Any, Any>
) : ItemKeyedSource.LoadCallback<Any>() {

    override fun onResult(list: List<Any>) {
        // An empty list gives null for both keys.
        val prependKey = ListUtils.firstOrNull(list)?.let { source.getKey(it) }
        val appendKey = ListUtils.lastOrNull(list)?.let { source.getKey(it) }
        val loadResult = PageLoadResult.Page(
            list,
            prependKey,
            appendKey,
            Int.MIN_VALUE,
            Int.MIN_VALUE
        )
        continuation.resumeWith(loadResult)
    }
}
