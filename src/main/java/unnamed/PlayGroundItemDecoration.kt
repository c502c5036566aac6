package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the playground grid: rows that share a line (span 1 of 2) keep a gap between them and
 * to the screen edges; full-width rows get none.
 */
class PlayGroundItemDecoration(context: Context, val spanSizeLookup: GridLayoutManager.SpanSizeLookup) : RecyclerView.ItemDecoration() {
    private val gap = DimensionUtils.dpToPx(8, context).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanSizeLookup.getSpanSize(position) != 1) return
        val column = spanSizeLookup.getSpanIndex(position, 2)
        outRect.left = if (column == 0) gap else gap / 2
        outRect.right = if (column == 0) gap / 2 else gap
        outRect.bottom = gap
    }
}
