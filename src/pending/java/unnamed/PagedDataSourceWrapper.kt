package unnamed

class PagedDataSourceWrapper<T>(source: androidx.paging.PagedList<T>) : androidx.paging.PagedList<T>(
        source.pagingSource,
        source.coroutineScope,
        source.notifyDispatcher,
        source.storage.snapshot(),
        source.config
) {
    val immutable = true

    val detached = true

    /**
     * Load-state callbacks and loadAroundInternal are ignored, and the wrapper always reports detached and immutable.
     */
    override fun dispatchCurrentLoadState(callback: (androidx.paging.LoadType, androidx.paging.LoadState) -> Unit) {}

    override fun isDetached(): Boolean = detached

    override fun isImmutable(): Boolean = immutable

    override fun loadAroundInternal(i: Int) {}
}
