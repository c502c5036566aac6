/*
 * Inflates an announcement layout into itself, binds three required children into a
 * ChatAreaBinding, and shows a VideoAnnounce's description and landing-button text. The init block
 * throws a NullPointerException naming the resource if announce_text, go_history or
 * go_history_wrapper is missing. The view gets a black background and an elevation. Click handling
 * goes only to the binding's actionView, not to the whole layout.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ChatAreaBinding
import com.DorvaLia.R
import com.DorvaLia.videofeed.model.VideoAnnounce
import unnamed.DimensionUtils
import unnamed.ViewFinder

class VideoFeedAnnounceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ChatAreaBinding
    private var clickListener: ((View) -> Unit)? = null

    init {
        // Passing this as the root attaches the inflated views under this ConstraintLayout, which
        // the findChildView lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_video_feed_announce, this)

        val announceText = ViewFinder.findChildView(R.id.announce_text, this) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.announce_text))
        val goHistory = ViewFinder.findChildView(R.id.go_history, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.go_history))
        val goHistoryWrapper = ViewFinder.findChildView(R.id.go_history_wrapper, this) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.go_history_wrapper))

        binding = ChatAreaBinding(this, announceText, goHistory, goHistoryWrapper, 10)
        setBackgroundColor(Color.parseColor("#000000"))

        // ELEVATION is passed through dpToPx before it becomes the view's elevation.
        elevation = DimensionUtils.dpToPx(ELEVATION, context)
    }

    fun getOnClickListener(): ((View) -> Unit)? = clickListener

    /**
     * Each call replaces both texts. Visibility is left unchanged, so an empty announcement still
     * shows the layout.
     */
    fun setData(announce: VideoAnnounce) {
        binding.run {
            (labelView as AppCompatTextView).text = announce.description
            (actionView as TextView).text = announce.landingButton
        }
    }

    fun setOnClickListener(listener: ((View) -> Unit)?) {
        // The lambda is kept even when the View listener is cleared, so getOnClickListener returns
        // whatever was last passed, null included.
        clickListener = listener

        (binding.actionView as TextView).setOnClickListener(
            if (listener != null) View.OnClickListener { v -> listener(v) } else null
        )
    }

    companion object {
        val ELEVATION = 10
    }
}
