/*
 * Sets horizontal offsets only, choosing one of three left and right pairs from the view's adapter
 * position and the adapter's item count.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 첫 아이템은 왼쪽에 startSpacing, 오른쪽에 innerSpacing,
 * 마지막 아이템은 오른쪽에 endSpacing, 나머지는 오른쪽에 innerSpacing 만큼 여백을 준다.
 */
class SpacingItemDecoration2(private val startSpacing: Int, private val innerSpacing: Int, private val endSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A missing adapter counts as zero items.
        val totalCount = parent.adapter?.itemCount ?: 0
        val spacing = innerSpacing
        // With 3 items and spacings 16, 8 and 24: item 0 gets left 16 and right 8, item 1 gets
        // left 0 and right 8, and item 2 gets left 0 and right 24. A single item matches 0 first,
        // so its right gap is innerSpacing, not endSpacing.
        when (itemPosition) {
            0 -> {
                outRect.left = startSpacing
                outRect.right = spacing
            }
            totalCount - 1 -> {
                outRect.left = 0
                outRect.right = endSpacing
            }
            else -> {
                outRect.left = 0
                outRect.right = spacing
            }
        }
    }
}
