/*
 * Binds one comment into a row. It loads the author's thumbnail and builds a single styled text
 * from a bold nickname, an optional coloured mention tag and the comment body. It then sets the
 * timestamp, the background and the click listeners, and hides the reply button when the comment's
 * author matches the cached user index. setData does all the binding; onDetach only clears the
 * root view's animation.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import java.util.concurrent.atomic.AtomicBoolean

class SologramCommentViewHolder(
    view: View,
    val flagX: Boolean,
    val flagY: Boolean,
) : BaseViewHolder<SologramEntity.Comment>(view) {

    val binding = SologramCommentBinding.bind(view)
    /**
     * One colour span is created per holder and reused for the mention tag on every bind.
     */
    val mentionColorSpan = ForegroundColorSpan(Color.rgb(62, 70, 116))
    val highlightedRef = AtomicBoolean(true)
    override fun setData(data: SologramEntity.Comment?) {
        // A null comment returns early and leaves the row showing whatever it was bound to before.
        val comment = data ?: return
        val thumbnail = comment.userInfo.thumbnail
        binding.run {
            ImageLoader.load(context, thumbnail, sologramCommentThumbnail, null)
            val builder = SpannableStringBuilder()
            fun appendNickname(nickname: String) {
                // The start is recorded before appending, so the bold span covers exactly the
                // nickname; with an empty builder, "Ann" gets the span [0, 3).
                val length = builder.length
                builder.append(nickname)
                builder.setSpan(
                    StyleSpan(Typeface.BOLD), length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // A missing nickname becomes empty, so the bold span has zero length and the text
            // starts with the separating space.
            val nickName = comment.userInfo.nickName ?: ""

            val mentionedUserNickname = comment.mentionedUserNickname

            val commentText = comment.comment
            appendNickname(nickName)
            if (mentionedUserNickname != null) {
                // The string resource's placeholder is filled with the mentioned nickname.
                val mentioned = context.getString(R.string.sologram_comment_mentioned_tag).format(mentionedUserNickname)
                builder.append(" ")
                builder.append(mentioned)
                // The start is counted back from the end, so the colour skips the separating
                // space; "Ann" + " " + "@Bo" gives length 7, start 4, end 7.
                val start = builder.length - mentioned.length
                val end = builder.length
                builder.setSpan(mentionColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            builder.append(" ")
            builder.append(commentText)
            sologramCommentContent.text = builder
            sologramCommentTimestamp.text = comment.commentedAt
            // The background is set explicitly on every bind rather than left at an earlier value.
            root.setBackgroundColor(context.getColor(R.color.white))
            // The row and the thumbnail listeners both receive 0, the comment and this holder.
            root.setOnClickListener(CommentClickListener(0, comment, this@SologramCommentViewHolder))
            root.setOnLongClickListener(CommentLongClickListener(comment, this@SologramCommentViewHolder))
            sologramCommentThumbnail.setOnClickListener(
                ThumbnailClickListener(0, comment, this@SologramCommentViewHolder)
            )
            val commentedUserIdx = comment.userInfo.userIdx
            // The reply button is hidden on the signed-in user's own comments.
            when (sharedCache.getUserIdx()) {
                commentedUserIdx -> {
                    // INVISIBLE, so the button keeps its space and the row layout does not
                    // shift.
                    sologramCommentReply.visibility = View.INVISIBLE
                }
                else -> {
                    sologramCommentReply.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onDetach() {
        binding.root.clearAnimation()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
