/*
 * Binds one store-history entry to a notification row. The binding is resolved once, at
 * construction, by looking up six child views in turn. setData picks a reaction or badge layout
 * from the entry type, builds styled nickname and description text, and attaches a click handler.
 * clearContent blanks the row to a placeholder background.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.DorvaLia.R
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

import de.hdodenhof.circleimageview.CircleImageView

class StoreHistoryViewHolder(view: View) : BaseViewHolder<SologramEntity.StoreHistory>(view) {
    /**
     * Each lookup sits inside the previous one's null check, and id is updated before each lookup,
     * so the error names the first view that came back null; for example, a missing
     * notification_content reports that resource name.
     */
    val binding: StoreHistoryItemBinding = run {
        var id = R.id.notification_badge_view
        val notificationBadgeView = ViewFinder.find(R.id.notification_badge_view, view) as DotBadgeView?
        if (notificationBadgeView != null) {
            id = R.id.notification_circle_thumbnail
            val notificationCircleThumbnail = ViewFinder.find(R.id.notification_circle_thumbnail, view) as CircleImageView?
            if (notificationCircleThumbnail != null) {
                id = R.id.notification_content
                val notificationContent = ViewFinder.find(R.id.notification_content, view) as TextView?
                if (notificationContent != null) {
                    id = R.id.notification_remain_time
                    val notificationRemainTimeView = ViewFinder.find(R.id.notification_remain_time, view) as TextView?
                    if (notificationRemainTimeView != null) {
                        id = R.id.notification_thumbnail
                        val notificationThumbnail = ViewFinder.find(R.id.notification_thumbnail, view) as AppCompatImageView?
                        if (notificationThumbnail != null) {
                            id = R.id.notification_thumbnail_border
                            val notificationThumbnailBorder = ViewFinder.find<View>(R.id.notification_thumbnail_border, view)
                            if (notificationThumbnailBorder != null) {
                                // Reached only when all six lookups are non-null; the root view
                                // itself must be a ConstraintLayout or this cast fails.
                                return@run StoreHistoryItemBinding(
                                    view as ConstraintLayout,
                                    notificationBadgeView,
                                    notificationCircleThumbnail,
                                    notificationContent,
                                    notificationRemainTimeView,
                                    notificationThumbnail,
                                    notificationThumbnailBorder
                                )
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A null entry leaves the row untouched, so it keeps whatever it showed before.
     */
    override fun setData(data: SologramEntity.StoreHistory?) {
        data?.let { history ->
            val isReactionMessage = history.type == "reaction"
            // Both handlers receive this holder and the entry; the chosen one is wrapped for the
            // root click at the end.
            val clickListener: Any =
                if (isReactionMessage) StoreReactionClickHandler(this, history) else StoreBadgeClickHandler(this, history)
            with(binding) {
                // Reaction rows show the plain thumbnail with its border and put the count in the
                // badge; for example, count 3 shows 3, while count 0 hides the badge.
                if (isReactionMessage) {
                    notificationThumbnail.visibility = View.VISIBLE
                    notificationThumbnailBorder.visibility = View.VISIBLE
                    notificationCircleThumbnail.visibility = View.INVISIBLE
                    notificationBadgeView.visibility = if (history.count > 0) View.VISIBLE else View.INVISIBLE
                    notificationBadgeView.text = history.count.toString()
                    ImageLoader.load(context, history.thumbnail, notificationThumbnail, null)
                } else {
                    notificationThumbnail.visibility = View.INVISIBLE
                    notificationThumbnailBorder.visibility = View.INVISIBLE
                    notificationCircleThumbnail.visibility = View.VISIBLE
                    notificationBadgeView.visibility = View.INVISIBLE
                    notificationBadgeView.visibility = if (history.count > 0) View.VISIBLE else View.INVISIBLE
                    notificationBadgeView.text = "N"
                    ImageLoader.load(context, history.thumbnail, notificationCircleThumbnail, null)
                }
                val nickname = history.nickname
                val descriptionText = history.descriptionText
                // Nickname and description are appended with no separator, and each span covers
                // only its own part; for example, nickname ab and description xyz give bold
                // colored indices 0-1 and description color on 2-4.
                val builder = SpannableStringBuilder()
                val nicknameText = SpannableString(nickname)
                // EXCLUSIVE_EXCLUSIVE keeps these spans from growing over text inserted at their
                // edges.
                nicknameText.setSpan(StyleSpan(Typeface.BOLD), 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                nicknameText.setSpan(ForegroundColorSpan(Color.parseColor("#3e4674")), 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(nicknameText)
                val description = SpannableString(descriptionText)
                description.setSpan(ForegroundColorSpan(Color.parseColor("#323232")), 0, descriptionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(description)
                notificationContent.text = builder
                // The transparent backgrounds undo the placeholder color set by clearContent, so a
                // cleared row looks normal again once it is rebound.
                notificationContent.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                notificationRemainTimeView.text = history.remainTime
                notificationRemainTimeView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                root.setOnClickListener(ClickListenerAdapter(clickListener, 2))
            }
        }
    }
    override fun onDetach() {}

    /**
     * Puts the row into a placeholder state: both thumbnails and both text views take
     * general_background and the text is emptied, while badge, visibilities and click listener
     * stay as they were.
     */
    fun clearContent() {
        binding.notificationThumbnail.setImageResource(R.color.general_background)
        binding.notificationCircleThumbnail.setImageResource(R.color.general_background)
        binding.notificationContent.text = ""
        binding.notificationContent.setBackgroundColor(ContextCompat.getColor(context, R.color.general_background))
        binding.notificationRemainTimeView.text = ""
        binding.notificationRemainTimeView.setBackgroundColor(ContextCompat.getColor(context, R.color.general_background))
    }
}
