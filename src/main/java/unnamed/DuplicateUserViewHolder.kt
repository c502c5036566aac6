package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.user.UserAccount

/** One account row of DuplicateUserAdapter. */
class DuplicateUserViewHolder(val binding: DialogDuplicateUserItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Accounts are the same item when their token is; the row changes when any field does. */
object DuplicateUserDiffCallback : DiffUtil.ItemCallback<UserAccount>() {
    override fun areItemsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean = oldItem.token == newItem.token

    override fun areContentsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean = oldItem == newItem
}
