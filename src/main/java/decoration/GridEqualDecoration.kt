package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a [spanCount]-column grid [spacing] px apart so that every cell keeps the same width.
 * [includeRowSpacing] also spaces the rows; the outer edges (left/right, top, bottom) get the spacing only when asked.
 */
class GridEqualDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeRowSpacing: Boolean,
    private val includeSideEdges: Boolean,
    private val includeTopEdge: Boolean,
    private val includeBottomEdge: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeSideEdges) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        val firstRow = position < spanCount
        if (firstRow) {
            if (includeTopEdge) outRect.top = spacing
        } else if (includeRowSpacing) {
            outRect.top = spacing
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRow = position >= itemCount - (itemCount % spanCount).let { if (it == 0) spanCount else it }
        if (lastRow && includeBottomEdge) outRect.bottom = spacing
    }
}
