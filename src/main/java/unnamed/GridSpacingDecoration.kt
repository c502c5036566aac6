/*
 * Spaces three-column grid cells by setting each item view's own padding from its span index,
 * leaving the outRect offsets unchanged.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    val edgeSpacing: Int
    val innerSpacing: Int

    /**
     * Both spacings are fixed at construction from Density's toPx: 16 for the outer edges and 8
     * between columns.
     */
    init {
        val density = Density.DensityHolder.INSTANCE
        edgeSpacing = density.toPx(16)
        innerSpacing = density.toPx(8)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with no adapter position, including RecyclerView.NO_POSITION (-1), get no padding
        // change.
        if (parent.getChildAdapterPosition(view) < 0 || parent.getChildAdapterPosition(view) == -1) return
        val param = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        // Pads the cell by its column: left, middle or right.
        when(param.spanIndex) {
            0 -> view.setPadding(edgeSpacing, edgeSpacing, 0, 0)
            1 -> view.setPadding(innerSpacing, edgeSpacing, innerSpacing, 0)
            2 -> view.setPadding(0, edgeSpacing, edgeSpacing, 0)
        }
    }
}
