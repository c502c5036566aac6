/*
 * Chat area container that inflates view_chat_area and shows a heart indicator while the chat
 * tab's badge value is non-zero. On attach it observes the LiveData that AnalyticsTracker gives
 * for BadgeKey.TAB_CHAT, using the lifecycle owner found from the context. On detach it removes
 * the same observer.
 */
package com.DorvaLia.ui.components.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import databinding.ChatAreaBinding
import com.DorvaLia.R
import extensions.lifecycleOwner
import badges.AnalyticsTracker
import badges.BadgeKey
import java.util.concurrent.atomic.AtomicBoolean

class ChatAreaView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val attached = AtomicBoolean(false)
    /**
     * The layout is inflated without attaching, then added as the only child, so the binding's
     * root sits inside this FrameLayout.
     */
    private val binding = ChatAreaBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_chat_area, this, false)).also { addView(it.root) }

    private val chatObserver = Observer<Int> { badge ->
        when (badge) {
            DEFAULT_VALUE -> {
                binding.chatAreaHeart.visibility = View.GONE
            }
            else -> {
                binding.chatAreaHeart.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing is observed when no lifecycle owner can be found from the context.
        context.lifecycleOwner()
                ?.also { owner -> AnalyticsTracker.liveDataFor(BadgeKey.TAB_CHAT)?.observe(owner, chatObserver) }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AnalyticsTracker.liveDataFor(BadgeKey.TAB_CHAT)?.removeObserver(chatObserver)
    }

}
