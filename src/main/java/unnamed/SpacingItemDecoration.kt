/*
 * Adds 7 dp of horizontal padding before the first RecyclerView item and after the last one.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    @JvmField
    val startSpacing = 7
    @JvmField
    val endSpacing = 7

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // This is the last adapter index, not the count: 5 items give 4.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1

        // With one item, both checks match, so that item gets padding on both sides.
        if (itemPosition == 0) {
            outRect.left = startSpacing.dpToPx()
        }
        if (itemPosition == itemCount) {
            outRect.right = endSpacing.dpToPx()
        }
    }
}
