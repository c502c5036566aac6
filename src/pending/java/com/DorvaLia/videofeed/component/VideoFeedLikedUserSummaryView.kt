/*
 * Shows a summary of users who liked something: up to two thumbnails loaded with Glide, and a
 * description styled by the summary's text styles. The init block inflates the layout into itself,
 * requires four child views, and throws a NullPointerException naming any missing one before
 * wrapping them in a binding. setData hides the whole view when there is nothing to show;
 * otherwise it fills both thumbnail slots through loadThumbnail, sets the description and shows
 * the view.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.DorvaLia.videofeed.model.LikeSummary
import com.DorvaLia.videofeed.model.LikeThumbnail
import com.bumptech.glide.Glide
import unnamed.ViewFinder
import e5.SpanColorHelper
import tb.ThumbnailRequestOptions
import c5.ActivityBlockFriendsMainBinding

class VideoFeedLikedUserSummaryView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: ActivityBlockFriendsMainBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_my_feed_liked_user_summary, this)

        val arrowEnd = ViewFinder.findChildView(R.id.arrow_end, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.arrow_end))
        val leftThumbnail = ViewFinder.findChildView(R.id.left_thumbnail, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_thumbnail))
        val likedUserDescription = ViewFinder.findChildView(R.id.liked_user_description, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.liked_user_description))
        val rightThumbnail = ViewFinder.findChildView(R.id.right_thumbnail, this) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_thumbnail))

        binding = ActivityBlockFriendsMainBinding(
            this,
            arrowEnd,
            leftThumbnail,
            likedUserDescription,
            rightThumbnail,
            11
        )
    }

    fun loadThumbnail(index: Int, likedUserList: List<LikeThumbnail>, view: AppCompatImageView) {
        // If the index is past the end of the list, the slot is hidden with GONE instead of
        // loaded. For example, a one-item list shows the left image and hides the right one.
        likedUserList.getOrNull(index)?.let {
            Glide.with(context)
                .load(it.thumbnail)
                .apply(ThumbnailRequestOptions.create())
                .into(view)
                .a()
            // The slot is made visible straight away, before Glide finishes loading.
            view.visibility = VISIBLE
        } ?: run {
            view.visibility = GONE
        }
    }

    fun setData(summary: LikeSummary?) {
        // Both checks decide visibility for the whole view: a summary with a description but no
        // thumbnails is hidden entirely.
        if (summary != null && summary.thumbnails.isNotEmpty()) {
            // Index 0 fills the left slot and index 1 the right; any thumbnails after the second
            // are not shown.
            loadThumbnail(0, summary.thumbnails, binding.leftThumbnail as AppCompatImageView)
            loadThumbnail(1, summary.thumbnails, binding.rightThumbnail as AppCompatImageView)
            // The description is copied into a SpannableStringBuilder so SpanColorHelper can add
            // spans to it before it becomes the TextView's text.
            val builder = SpannableStringBuilder(summary.description)
            SpanColorHelper.applyTextStyles(builder, summary.textStyles)
            (binding.likedUserDescription as TextView).text = builder
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}
