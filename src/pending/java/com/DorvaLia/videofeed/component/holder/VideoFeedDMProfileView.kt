/*
 * Shows a direct-message user's profile image, nickname and intro. setData pushes the user's
 * fields into the profile image and the text views. clickListener passes any tap on the image on
 * to a plain callback.
 */
package com.DorvaLia.videofeed.component.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import c5.VideoFeedDMProfileViewBinding
import com.DorvaLia.R
import com.DorvaLia.videofeed.base.CandyThumbnailView
import com.DorvaLia.videofeed.model.VideoDMUser

class VideoFeedDMProfileView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    val binding : VideoFeedDMProfileViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.video_dm_profile_view, this, false)
        addView(view)
        binding = VideoFeedDMProfileViewBinding.bind(view)
    }

    fun setData(t: VideoDMUser) {
        // isOpened picks the image state: OPENED when true, THUMBNAIL otherwise.
        t.isOpened.let {
            if (it) {
                binding.profileImage.state = CandyThumbnailView.State.OPENED
            } else {
                binding.profileImage.state = CandyThumbnailView.State.THUMBNAIL
            }
        }

        binding.profileImage.idx = t.idx
        binding.profileImage.setFrom("video_feed_my_dm")
        binding.profileImage.setThumbnailUrl(t.thumbnail)
        binding.profileImage.setCandyCount(t.profileCandy)
        binding.nickname.text = t.nickname
        binding.description.text = t.intro
    }

    var clickListener : (()->Unit)? = null
        set(value) {
            // Each assignment installs a new adapter on the image, so setting null still replaces
            // the earlier listener with one that does nothing.
            field = value
            binding.profileImage.setClickListener(ProfileClickAdapter(value))
        }

    /**
     * Ignores the state and index that the image reports and just calls the stored callback.
     */
    private class ProfileClickAdapter(private val clickListener : (()->Unit)?) : CandyThumbnailView.ClickListener {
        override fun onCandyStateClick(currentState: CandyThumbnailView.State, index: Int) {
            clickListener?.invoke()
        }
    }
}
