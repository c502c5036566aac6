package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Equal [spacing] between the cells of a grid, and around it too when [includeEdge]: a [GridEqualDecoration] over the layout's span. */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        GridEqualDecoration(span, spacing, true, includeEdge, includeEdge, includeEdge).getItemOffsets(outRect, view, parent, state)
    }
}
