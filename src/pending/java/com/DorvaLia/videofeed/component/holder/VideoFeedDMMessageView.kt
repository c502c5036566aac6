/*
 * Shows one direct message, using either the sent layout or the received layout of the inflated
 * layout.
 */
package com.DorvaLia.videofeed.component.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import c5.VideoFeedDMMessageViewBinding
import com.DorvaLia.R
import com.DorvaLia.videofeed.model.VideoDMMessage

class VideoFeedDMMessageView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    val binding : VideoFeedDMMessageViewBinding

    init {
        // The layout is inflated without attaching and then added, so the binding is bound to the
        // inflated child rather than to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.video_dm_message_view, this, false)
        addView(view)
        binding = VideoFeedDMMessageViewBinding.bind(view)
    }

    fun setData(message: VideoDMMessage?) {
        // Both layouts get the same time and body, and only fromMe decides which one is visible. A
        // null message leaves the earlier contents in place.
        message?.let {
            binding.myMessageLayout.visibility = if (message.fromMe) View.VISIBLE else View.GONE
            binding.myMessageTime.text = message.messageTime
            binding.myMessageTextView.text = message.body

            binding.otherMessageLayout.visibility = if (message.fromMe) View.GONE else View.VISIBLE
            binding.otherMessageTime.text = message.messageTime
            binding.otherMessageTextView.text = message.body
        }
    }
}
