package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Diff rule of the chat list (ChatAdapter): items are data classes, so equal items are the same item. */
class ChatItemList<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
