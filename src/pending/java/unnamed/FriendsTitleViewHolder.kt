/*
 * Shows a FriendsTitleItem as a title row: the divider follows the item's visible flag and the
 * text shows its title.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible

class FriendsTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = HolderBlockFriendsTitleBinding.bind(itemView)

    override fun setData(data: Any?) {
        // Null data returns early and leaves the previous content; any other type throws
        // ClassCastException.
        val dt = data as FriendsTitleItem? ?: return
        with(binding) {
            titleDivider.isVisible = dt.visible
            titleText.text = dt.title
        }
    }
}
