/*
 * View holder that binds a MyVoice to a voice-storage row. The constructor looks up the badge and
 * text views once, and setData copies the voice's texts into them.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.DorvaLia.R
import com.norlanor.components.badge.CountBadgeView
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoice

class MyVoiceViewHolder(itemView: View): BaseViewHolder<MyVoice>(itemView) {
    val badgeView: CountBadgeView
    val titleView: TextView
    val timeView: TextView
    val listenCountView: TextView
    val likeCountView: TextView

    init {
        badgeView = itemView.findViewById(R.id.bv_item_voice_storage_my_count_badge)
        titleView = itemView.findViewById(R.id.tv_item_voice_storage_my_title)
        timeView = itemView.findViewById(R.id.tv_item_voice_storage_my_time)

        itemView.findViewById<AppCompatImageView>(R.id.iv_item_voice_storage_my_go_voice)

        itemView.findViewById<AppCompatImageView>(R.id.iv_item_voice_storage_my_listen_icon)
        listenCountView = itemView.findViewById(R.id.iv_item_voice_storage_my_listen_text)

        itemView.findViewById<AppCompatImageView>(R.id.iv_voice_message_storage_my_like_icon)
        likeCountView = itemView.findViewById(R.id.iv_item_voice_storage_my_like_text)
    }

    /**
     * A null voice leaves the row unchanged.
     */
    override fun setData(voice: MyVoice?) {
        voice?.run {
            badgeView.showBadgeText(badgeText)

            titleView.text = title
            listenCountView.text = playCountText
            likeCountView.text = likeCountText
            // A null subtitle is written as an empty string, so a recycled row does not keep the
            // previous item's time text.
            timeView.text = subtitle ?: ""
        }
    }
}
