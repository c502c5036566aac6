/*
 * Fills the row's text views and label from a voice-chat entry; null data leaves the views
 * unchanged.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.playground.PlayGroundVoiceChat

class PlayGroundVoiceChatViewHolder(val x: PlayGroundBinding) :
    BaseViewHolder<PlayGroundVoiceChat>(x.root) {

    override fun setData(data: PlayGroundVoiceChat?) {
        if (data == null) return

        x.run {
            primaryText.text = data.title
            secondaryText.text = data.subTitle
            label.setValue(data.label)
            // Shows NEW when the label or its text is null.
            label.text = data.label?.text ?: "NEW"
        }
    }
}
