/*
 * Binds one voice-message reaction to a list row. It sets the profile button's open state, loads
 * the reacting user's thumbnail, builds a styled label and shows or hides a badge. The four views
 * are looked up once when the holder is created. Because setData may run again when the row is
 * reused, the badge branch sets visibility in both cases.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.components.CommonProfileButtonView
import com.norlanor.components.badge.DotBadgeView
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import de.hdodenhof.circleimageview.CircleImageView

class VoiceReactionViewHolder(itemView: View
) : BaseViewHolder<Reaction?>(itemView) {

    val likeProfileButton: CommonProfileButtonView = itemView.findViewById(R.id.btn_voice_msg_my_like_profile_button)!!
    val reactionProfileImage: CircleImageView = itemView.findViewById(R.id.iv_voice_msg_my_reaction_profile)!!
    val reactionText: TextView = itemView.findViewById(R.id.tv_voice_msg_my_reaction_text)!!
    val badgeView: DotBadgeView = itemView.findViewById(R.id.bv_voice_message_my_reaction_n_badge)!!

    override fun setData(data: Reaction?) {
        data?.let {
            likeProfileButton.applyOpenState(it.reactedUser.isOpened)
            reactionProfileImage.loadImage(it.reactedUser.thumbNail)
            val title = it.title
            val style = it.style
            // A present subtitle gets a leading newline so it falls on a second line, and a
            // missing one becomes an empty string.
            val subtitle = it.subtitle?.let { subtitle ->
                "\n$subtitle"
            } ?: ""
            val textWithStyle = SpannableStringBuilder(title + subtitle)
            StyleSpanApplier.applyTextStyles(textWithStyle, style ?: emptyList())
            // The subtitle range starts right after the title and includes its newline, so title
            // "Hi" with subtitle "\nok" gives the range 2 to 5.
            val startIndex = title.length
            val endIndex = startIndex + subtitle.length
            textWithStyle.apply {
                // Shrinks the subtitle to 80% size and greys it, on top of any styles already
                // applied to the whole text.
                setSpan(RelativeSizeSpan(0.8f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                StyleSpanApplier.applyColorSpan(this, "#828282", startIndex, endIndex)
            }.let { reactionTextSpannable ->
                reactionText.text = reactionTextSpannable
            }

            // The badge is shown with badgeText only when that text is non-null, and otherwise it
            // is set to GONE so it takes no layout space.
            it.badgeText?.let { badgeText ->
                badgeView.apply {
                    visibility = View.VISIBLE
                    text = badgeText
                }
            } ?: run {
                badgeView.visibility = View.GONE
            }
        }
    }
}
