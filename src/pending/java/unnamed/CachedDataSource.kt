/*
 * Delays building the IndexedList from the activity until getItems or getIndexMap is first called.
 * After that, both calls are served by that same instance.
 */
package unnamed

class CachedDataSource : IndexedListSource {

    constructor(activity: SettingActivity) : super() {
        lazyHolder = lazy { IndexedList(activity) }
    }

    private val lazyHolder: Lazy<IndexedList>

    override fun getItems() = lazyHolder.value.getItems()

    override fun getIndexMap() = lazyHolder.value.getIndexMap()
}
