package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Equal [spacing] between the cells of a grid, and around it too when [includeEdge]. */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % span
        if (includeEdge) {
            outRect.left = spacing - column * spacing / span
            outRect.right = (column + 1) * spacing / span
            if (position < span) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / span
            outRect.right = spacing - (column + 1) * spacing / span
            if (position >= span) outRect.top = spacing
        }
    }
}
