/*
 * Binds a sent community post row, and passes a possibly null post to the click callback.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.community.CommunityPost

class MySentCommunityPostViewHolder(
    val binding: RowMySentCommunityPostListBinding,
    val onItemClick: (CommunityPost?) -> Unit
) : RecyclerView.ViewHolder(binding.root)
