/*
 * Adapts a KeyedDataSource to the PagingSource2 load API, registering callbacks on both the data
 * source's invalidation list and its own. load turns each request into LoadParams2 carrying the
 * page size, estimates that size on first use if none was set, and runs the legacy load on
 * fetchDispatcher. getRefreshKey picks a restart key according to the source's key type.
 */
package unnamed

class LegacyPagingSource<Key : Any, Value : Any>(
    fetchDispatcher: Dispatcher2,
    val config: KeyedDataSource
) : PagingSource2<Key, Value>(), Stateful {
    /**
     * Used as the context for withContext in load.
     */
    val fetchDispatcher: CoroutineContext2 = fetchDispatcher

    @JvmField
    var pageSize = Int.MIN_VALUE

    init {
        config.invalidateCallbacks.register(InvalidateAdapter(this))
        invalidateCallbacks.register(DataSourceInvalidator(this))
    }

    override fun setPageSize(size: Int) {
        // Once set, only the same size is accepted; a different one reports an error and keeps the
        // old size, so setting 20 and then 30 leaves 20.
        if (pageSize != Int.MIN_VALUE && size != pageSize) {
            PagingErrors.fail("Page size is already set to $pageSize.")
            return
        }
        pageSize = size
    }

    override fun getRefreshKey(state: PagingState2<Key, Value>): Key? {
        val leadingPlaceholders = state.leadingPlaceholderCount
        val anchor = state.anchorPosition
        val pages = state.pages

        return when (config.keyType) {
            DataSource2.KeyType.POSITIONAL -> anchor?.let { anchorPosition ->
                val localIndex = run {
                    // Walks pages, subtracting each size until the offset falls inside a page, and
                    // stops at the last page. For example, anchor 22 with 5 leading placeholders
                    // and two pages of 10 gives 17, then 7 on page index 1.
                    var anchorLocal = anchorPosition - leadingPlaceholders
                    var i = 0
                    while (i < pages.size - 1 && anchorLocal > pages[i].data.lastIndex) {
                        anchorLocal -= pages[i].data.size
                        i++
                    }
                    anchorLocal
                }

                // Closest page to the anchor, or null when every page is empty
                val closestPage = if (pages.any { it.data.isNotEmpty() }) {
                    // Repeats the walk to pick the page; in the example this is page 1, and a
                    // prevKey of 10 would make the refresh key 17.
                    var anchorLocal = anchorPosition - leadingPlaceholders
                    var i = 0
                    while (i < pages.size - 1 && anchorLocal > pages[i].data.lastIndex) {
                        anchorLocal -= pages[i].data.size
                        i++
                    }
                    // An anchor inside the leading placeholders leaves a negative offset, so the
                    // first page is used.
                    if (anchorLocal < 0) {
                        pages.first()
                    } else {
                        pages[i]
                    }
                } else {
                    null
                }

                // The key is the closest page's prevKey plus the offset, with 0 when there is no
                // page or key.
                val convertedKey = closestPage?.prevKey as Int? ?: 0
                (convertedKey + localIndex) as Key
            }

            // Page-keyed sources give no refresh key, so a refresh starts from null.
            DataSource2.KeyType.PAGE_KEYED -> null

            // Keys off the item closest to the anchor; a missing anchor or item yields null.
            DataSource2.KeyType.ITEM_KEYED -> anchor
                ?.let { state.closestItemToPosition(it) }
                ?.let { config.keyOf(it) as Key }
        }
    }

    override suspend fun load(params: PagingSource2.LoadParams<Key>): PagingSource2.LoadResult<Key, Value> {
        val loadSize = params.loadSize
        val loadType = when (params) {
            is PagingSource2.LoadParams.Refresh -> LoadType2.REFRESH
            is PagingSource2.LoadParams.Append -> LoadType2.APPEND
            is PagingSource2.LoadParams.Prepend -> LoadType2.PREPEND
        }

        // When no size was set, a refresh whose loadSize divides by 3 uses a third of it, and any
        // other load uses loadSize itself: refresh 60 gives 20, append 25 gives 25. The estimate
        // then sticks, so a later setPageSize with a different value reports an error.
        if (pageSize == Int.MIN_VALUE) {
            println("WARNING: pageSize on the LegacyPagingSource is not set.\nWhen using legacy DataSource / DataSourceFactory with Paging3, page size\nshould've been set by the paging library but it is not set yet.\n\nIf you are seeing this message in tests where you are testing DataSource\nin isolation (without a Pager), it is expected and page size will be estimated\nbased on parameters.\n\nIf you are seeing this message despite using a Pager, please file a bug:\nhttps://issuetracker.google.com/issues/new?component=413106")
            val estimatedPageSize = if (params is PagingSource2.LoadParams.Refresh &&
                params.loadSize % 3 == 0
            ) {
                (params.loadSize / 3)
            } else {
                loadSize
            }
            pageSize = estimatedPageSize
        }

        val legacyParams = DataSource2.LoadParams2(
            loadType,
            params.key,
            loadSize,
            pageSize
        )
        // Passes both the converted and the original params to the legacy load.
        return Builders2.withContext(fetchDispatcher) {
            config.load(legacyParams, params)
        }
    }
}
