/*
 * Shows a translucent overlay with a description, a thumbnail and a round button, and forwards
 * button taps to a single no-argument listener. Construction inflates the layout, checks that all
 * three children exist and keeps them in a binding whose action slot holds the button. Only the
 * button reports clicks to the listener.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ChatAreaBinding
import com.DorvaLia.R
import com.DorvaLia.ui.RoundCandyButton
import unnamed.DimensionUtils
import unnamed.ViewFinder

class VideoFeedMoreView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private var clickListener: (() -> Unit)? = null
    private val binding: ChatAreaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_feed_more, this)

        // Each required child must exist in the inflated layout. A missing one throws at
        // construction and names the resource.
        val descriptionView = ViewFinder.findChildView(R.id.description, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val moreButton = ViewFinder.findChildView(R.id.more_button, this) as RoundCandyButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.more_button))
        val moreViewThumbnail = ViewFinder.findChildView(R.id.more_view_thumbnail, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.more_view_thumbnail))

        // The button goes in the action slot, which setOnClickListener casts back to
        // RoundCandyButton.
        binding = ChatAreaBinding(this, descriptionView, moreButton, moreViewThumbnail, 11)

        // Translucent black background so content behind stays faintly visible.
        setBackgroundColor(Color.parseColor("#aa000000"))

        // 10 dp is converted to pixels for the current density, the same value as the announce
        // view's ELEVATION.
        elevation = DimensionUtils.dpToPx(10, context)
    }

    fun getOnClickListener(): (() -> Unit)? = clickListener

    fun setOnClickListener(listener: (() -> Unit)?) {
        clickListener = listener
        (binding.actionView as RoundCandyButton).setClickedListener {
            // The field is read at click time, so after a null listener the button handler stays
            // installed but does nothing.
            clickListener?.invoke()
        }
    }
}
