/*
 * Adapts paged comments to rows. The diff callback, usually DIFF_CALLBACK, lets PagedListAdapter
 * compare pages. Each holder is inflated from item_sologram_comment and is given the isOwner and
 * isPhotoBookRoot values current at creation, so changing a flag later affects only holders
 * created afterwards.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

/**
 * The comment screen's rows. [isOwner]: the signed-in member wrote the post; [isPhotoBookRoot]: the post is a photo
 * book's; [highlightIdx]: the comment a notice pointed at (-1 for none).
 */
@Suppress("DEPRECATION")
class CommentAdapter(diffCallback: DiffUtil.ItemCallback<SologramEntity.Comment>) :
    PagedListAdapter<SologramEntity.Comment, SologramCommentViewHolder>(diffCallback) {
    var isOwner = false
    var isPhotoBookRoot = false
    var highlightIdx = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SologramCommentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sologram_comment, parent, false), isOwner, isPhotoBookRoot
    )

    override fun onBindViewHolder(holder: SologramCommentViewHolder, position: Int) {
        // getItem can return null for a placeholder while the PagedList is still loading; that
        // value is passed to setData as is.
        holder.setData(getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SologramEntity.Comment>() {
            // Two rows are the same comment when their commentIdx matches; contents are then
            // compared with ==, that is Comment.equals.
            override fun areItemsTheSame(oldItem: SologramEntity.Comment, newItem: SologramEntity.Comment) =
                oldItem.commentIdx == newItem.commentIdx

            override fun areContentsTheSame(oldItem: SologramEntity.Comment, newItem: SologramEntity.Comment) = oldItem == newItem
        }
    }
}
