package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the all-card grid: the one-column card rows (three to a row) get a gap around each card; full-width rows none. */
class ProfileItemDecoration(private val spacing: Int = DimensionUtils.dpToPx(4)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize != 1) return
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
