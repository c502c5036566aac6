/*
 * Binds a row only for an AllCardItem.More item. It shows the message view and calls onClick with
 * an empty string through a debounced listener with an 800 ms window.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MessageViewHolder(
    private val binding: ItemBinding,
    private val onClick: (String) -> Unit
) :
    BaseViewHolder<AllCardItem>(binding.root as ConstraintLayout) {

    override fun setData(data: AllCardItem?) {
        // A null item or any other item type returns early and leaves the row as it was.
        val item = data as? AllCardItem.More ?: return
        binding.messageView.visibility = View.VISIBLE
        ClickDebouncer.setDebouncedClickListener(binding.messageView, 800L) {
            onClick("")
        }
    }
}
