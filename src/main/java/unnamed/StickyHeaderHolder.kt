package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the tool tip row of the section being scrolled pinned in [stickyHeaderContainer] above the
 * all-card list (ProfileListFragment.setupRecyclerView): once a section's tool tip has scrolled off
 * the top, a copy of it shows in the container until the list is back above it.
 */
class StickyHeaderHolder {
    lateinit var stickyHeaderContainer: ViewGroup
    /** Makes the pinned copy of a tool tip row. */
    var headerAdapter: CardListAdapter? = null
    lateinit var recyclerView: RecyclerView
    /** The list's adapter, which tells which rows are tool tips. */
    var itemAdapter: CardListAdapter? = null

    private var headerHolder: BaseViewHolder<Any>? = null
    private var pinnedPosition = RecyclerView.NO_POSITION

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            update()
        }
    }

    /** Pins the tool tip above the first visible row, or none while that tool tip is itself on screen. */
    fun update() {
        val adapter = itemAdapter ?: return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        var header = RecyclerView.NO_POSITION
        if (first != RecyclerView.NO_POSITION && !adapter.isToolTipPosition(first)) {
            for (position in first - 1 downTo 0) {
                if (adapter.isToolTipPosition(position)) {
                    header = position
                    break
                }
            }
        }
        if (header == RecyclerView.NO_POSITION) {
            fixHeaderForRemove(false)
            return
        }
        if (header != pinnedPosition || headerHolder == null) bind(header)
        fixHeaderForRemove(true)
    }

    private fun bind(position: Int) {
        val adapter = headerAdapter ?: return
        val holder = headerHolder ?: adapter.createViewHolder(stickyHeaderContainer, adapter.getItemViewType(position)).also {
            headerHolder = it
            stickyHeaderContainer.removeAllViews()
            stickyHeaderContainer.addView(it.itemView)
        }
        adapter.bindViewHolder(holder, position)
        pinnedPosition = position
    }

    /** Shows or hides the pinned tool tip (hidden when the rows it copies were removed). */
    fun fixHeaderForRemove(visible: Boolean) {
        if (!visible) pinnedPosition = RecyclerView.NO_POSITION
        stickyHeaderContainer.visibility = if (visible && headerHolder != null) View.VISIBLE else View.GONE
    }
}
