/*
 * Hosts the chat area layout and its count badge, and ties the badge to the cached chat tab
 * setting while the view is attached to a window. The constructor inflates the layout and collects
 * its views into a holder. Attach registers an observer under the view tree's lifecycle owner, and
 * detach removes that same observer.
 */
package com.norlanor.components.chat

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.DorvaLia.R
import com.norlanor.components.badge.CountBadgeView
import unnamed.AppBadgeManager
import unnamed.BadgeTab
import unnamed.BadgeViewHolder
import unnamed.ChatBadgeObserver
import unnamed.ErrorReporter
import unnamed.ViewLookup

class ChatAreaView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    @JvmField
    val binding: BadgeViewHolder

    init {
        // The parent is passed with attachToRoot false so the inflated root gets this view's
        // layout params, and then it is added by hand.
        val root = LayoutInflater.from(context).inflate(R.layout.view_chat_area, this, false)
        addView(root)

        val layout = root as FrameLayout
        // Looked up only so that a missing background is reported; the result is not kept.
        requireViewById<AppCompatImageView>(root, R.id.chat_area_background)
        val chatBadge: CountBadgeView = requireViewById(root, R.id.chat_badge)
        binding = BadgeViewHolder(layout, layout, chatBadge)
    }

    private val stateObserver = ChatBadgeObserver(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) return

        val state = AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHAT) ?: return

        // Without a view tree lifecycle owner, no observer is registered and an error is logged
        // instead.
        findViewTreeLifecycleOwner()?.run {
            state.observe(this, stateObserver)
        } ?: Log.e("ChatAreaView", "View is not attached to a lifecycle owner")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (isInEditMode) return

        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHAT)?.removeObserver(stateObserver)
    }
}

// Finds a child of the inflated layout; a missing one is reported with its resource name.
@Suppress("UNCHECKED_CAST")
private fun <T : View> requireViewById(root: View, id: Int): T {
    val view = ViewLookup.findChildViewById(id, root)
    if (view == null) {
        ErrorReporter.raise("Missing required view with ID: " + root.resources.getResourceName(id))
    }
    return view as T
}
