/*
 * Pads an adapter's list with the last item in front and the first behind, so either end shows its
 * wrapped neighbour.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

// 무한 페이징을 위한 어댑터 확장
abstract class InfinitePagerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    
    var items: List<T> = emptyList()
    
    final override fun getItemCount(): Int {
        val actualItemCount = items.size
        return if (actualItemCount <= 1) {
            actualItemCount
        } else {
            // 앞뒤로 한 개씩 추가 (무한 스크롤을 위해)
            actualItemCount + 2
        }
    }
    
    fun getItem(position: Int): T? {
        val actualItemCount = items.size
        // For items A, B, C the five positions map to C, A, B, C, A; with one item or none no
        // padding is used.
        return when {
            actualItemCount <= 1 -> items.getOrNull(position)
            position == 0 -> items.last()
            position == actualItemCount + 1 -> items.first()
            else -> items.getOrNull(position - 1)
        }
    }
}
