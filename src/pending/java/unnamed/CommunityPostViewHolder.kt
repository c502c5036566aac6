/*
 * A RecyclerView holder that keeps a post row's binding, its size type and a click callback for a
 * post.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.norlanor.dorvalia.data.entity.community.CommunityPost

class CommunityPostViewHolder(
    val binding: ItemCommunityPostBinding,
    private val itemSizeType: ItemSizeType,
    private val onClick: (CommunityPost) -> Unit
) : RecyclerView.ViewHolder(binding.root)
