/*
 * Tells DiffUtil that two posts are the same item when their ids match, and unchanged only when
 * the whole posts are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.norlanor.dorvalia.data.entity.community.CommunityPost

class CommunityPostDiffCallback : DiffUtil.ItemCallback<CommunityPost>() {
    override fun areItemsTheSame(oldItem: CommunityPost, newItem: CommunityPost) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommunityPost, newItem: CommunityPost) =
        oldItem == newItem
}
