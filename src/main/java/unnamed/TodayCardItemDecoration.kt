package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R

/** Spacing of the today's-cards rows: a section label gets space above it, every card a side margin and a gap below. */
class TodayCardItemDecoration(private val adapter: TodayCardAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val item = adapter.data.items.getOrNull(position) ?: return
        val res = view.resources
        val side = res.getDimensionPixelSize(R.dimen.today_card_side_margin)
        val gap = res.getDimensionPixelSize(R.dimen.today_card_gap)
        if (item is ItemStates.MoreCardsLabelItem) {
            // The first section starts at the top of the list.
            outRect.set(side, if (position == 0) 0 else gap * 2, side, 0)
        } else {
            outRect.set(side, 0, side, gap)
        }
    }
}
