/*
 * Binds one community entry to its view holder: title, description, more-button text, a nested
 * vertical list of its posts, and a more-button listener. Each setData call builds a fresh post
 * adapter and layout manager for the nested list. Null data leaves the views showing whatever was
 * bound before.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity

class PlayGroundCommunityHolder(
    val binding: PlayGroundCommunityBinding,
    val onPostClick: (PlayGroundCommunity.PlayGroundPost) -> Unit,
) : BaseViewHolder<PlayGroundCommunity>(binding.root) {
    override fun setData(data: PlayGroundCommunity?) {
        data?.let {
            binding.run {
                tvTitle.text = it.title
                tvDescription.text = it.description
                tvMore.text = it.moreButton.text

                val playGroundPostAdapter = PlayGroundPostAdapter(onPostClick).apply {
                    submitList(it.posts)
                }
                with(rvPosts) {
                    adapter = playGroundPostAdapter
                    layoutManager = LinearLayoutManager(binding.root.context).apply {
                        orientation = RecyclerView.VERTICAL
                    }
                    clipToPadding = false
                    // The inner list takes no part in nested scrolling, so it moves with its
                    // parent instead of scrolling on its own.
                    isNestedScrollingEnabled = false
                }

                btnMore.setOnClickListener(MoreButtonClickListener(it, this@PlayGroundCommunityHolder))
            }
        }
    }
}
