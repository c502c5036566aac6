/*
 * Binds a LikeVoice to a list row. It sets the profile button's open state and a round thumbnail,
 * then builds a reaction text whose optional second line is smaller and recoloured.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.components.CommonProfileButtonView
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice
import de.hdodenhof.circleimageview.CircleImageView

class LikeVoiceViewHolder(view: View): BaseViewHolder<LikeVoice>(view) {

    val profileButton: CommonProfileButtonView = view.findViewById(R.id.btn_voice_msg_storage_like_profile_button)
    val profileImage: CircleImageView = view.findViewById(R.id.voice_msg_storage_like_profile)
    val reactionText: TextView = view.findViewById(R.id.tv_voice_msg_storage_like_reaction_text)


    /**
     * A null item returns without touching the views, so a recycled row keeps whatever it showed
     * last.
     */
    override fun setData(voice: LikeVoice?) {
        if(voice != null) {
            profileButton.isOpen = voice.miniProfileData.isOpened
            profileImage.loadRoundImage(voice.miniProfileData.thumbNail)

            val title = voice.title
            // The leading newline puts the subtitle on its own line. A null subtitle adds nothing.
            val subtitle = voice.subtitle?.let { '\n' + it } ?: ""
            val keyword = voice.textStyle

            SpannableStringBuilder(title + subtitle).apply {
                applyTextStyle(keyword)
                // The range covers the subtitle together with its newline. Title "Ann" with
                // subtitle "Hi" gives the range 3 to 6, which is drawn at 80% size and then
                // recoloured by applyColor over the same range.
                setSpan(RelativeSizeSpan(0.8f), title.length, title.length + subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyColor("#828282", title.length, title.length + subtitle.length)

                reactionText.text = this
            }
        }
    }
}
