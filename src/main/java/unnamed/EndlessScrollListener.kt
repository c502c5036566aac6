package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page ([onLoadMore]) once a downward scroll shows one of the last [threshold] rows. */
abstract class EndlessScrollListener(private val threshold: Int) : RecyclerView.OnScrollListener() {
    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - threshold) onLoadMore()
    }
}
