/*
 * Inflates the upload layout and wraps its root and required ViewPager2 in a
 * VideoFeedUploadBinding.
 */
package com.DorvaLia.videofeed.ui

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import databinding.VideoFeedUploadBinding
import com.DorvaLia.R
import unnamed.ViewFinder

/**
 * As a function object, it can be passed wherever a LayoutInflater-to-binding function is
 * expected.
 */
object ViewBindingInflater : (LayoutInflater) -> VideoFeedUploadBinding {
    /**
     * The root is inflated without a parent and must be a ConstraintLayout.
     */
    override fun invoke(inflater: LayoutInflater): VideoFeedUploadBinding = inflater.inflate(R.layout.video_feed_upload_activity, null, false).let { rootView ->
        val viewPager = ViewFinder.findChildViewById<ViewPager2>(R.id.view_pager, rootView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view_pager)}")
        // Reached only when view_pager was found, since a missing one throws with its resource
        // name first.
        VideoFeedUploadBinding(
            rootView as ConstraintLayout,
            viewPager
        )
    }
}
