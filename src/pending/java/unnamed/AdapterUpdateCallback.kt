/*
 * Adapts PagedList change callbacks to the differ's updateCallback, forwarding each insert, remove
 * or change range with the same position and count.
 */
package unnamed

class AdapterUpdateCallback(
    private val adapterProvider: androidx.paging.AsyncPagedListDiffer<Any>
) : androidx.paging.PagedList.Callback() {
    override fun onInserted(p: Int, n: Int) {
        (adapterProvider.updateCallback as androidx.recyclerview.widget.ListUpdateCallback).onInserted(p, n)
    }

    override fun onRemoved(p: Int, n: Int) {
        (adapterProvider.updateCallback as androidx.recyclerview.widget.ListUpdateCallback).onRemoved(p, n)
    }

    /**
     * PagedList gives no payload, so null is passed. Every method throws ClassCastException if
     * updateCallback is not a ListUpdateCallback.
     */
    override fun onChanged(p: Int, n: Int) {
        (adapterProvider.updateCallback as androidx.recyclerview.widget.ListUpdateCallback).onChanged(p, n, null)
    }
}
