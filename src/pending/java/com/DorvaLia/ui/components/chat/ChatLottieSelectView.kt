/*
 * Row view that inflates view_chat_lottie_item. setText sets its message, and setAction stores a
 * callback that takes a ChatMetadataCandidates.
 */
package com.DorvaLia.ui.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ChatLottieItemBinding
import com.DorvaLia.R
import com.norlanor.data.chat.entity.ChatMetadataCandidates

class ChatLottieSelectView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding : ChatLottieItemBinding
    private val candidates = arrayListOf<ChatMetadataCandidates>()
    /**
     * This can be set directly or through setAction, and either way replaces any earlier callback.
     */
    var actionCallback : ((ChatMetadataCandidates) -> Unit)? = null

    init {
        // binding is assigned once here because it is a non-null val, and the inflated root is
        // added as the only child.
        binding = ChatLottieItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_chat_lottie_item, this, false)).also { binding ->
            addView(binding.root)
        }
    }

    fun setAction(callback : (ChatMetadataCandidates) -> Unit) {
        actionCallback = callback
    }

    fun setText(string : String) {
        binding.viewChatLottieItemMessage.text = string
    }
}
