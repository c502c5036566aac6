package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last visible item comes within [threshold] items of the list's
 * end; it asks again only after the list has grown (or was replaced by a shorter one).
 */
abstract class EndlessScrollListener(private val threshold: Int) : RecyclerView.OnScrollListener() {

    private var requestedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = lm.itemCount
        if (total < requestedAt) requestedAt = -1
        val lastVisible = lm.findLastVisibleItemPosition()
        if (lastVisible == RecyclerView.NO_POSITION || total == requestedAt) return
        if (lastVisible >= total - 1 - threshold) {
            requestedAt = total
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
