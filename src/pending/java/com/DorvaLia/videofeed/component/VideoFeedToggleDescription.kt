/*
 * Shows a video's description in a read-more text view, with an arrow that follows the text view's
 * rotation value. Taps on the whole view are throttled and toggle the text. The change listener
 * keeps the arrow's angle and visibility in step, and setDescription resets both before it sets
 * new text.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import c5.VideoFeedDescriptionBinding
import com.DorvaLia.R
import com.DorvaLia.base.component.ReadMoreTextView
import com.DorvaLia.videofeed.model.VideoDescription
import d9.ReadMoreChangeListener
import e5.SpanColorHelper
import e5.clicks
import java.util.concurrent.TimeUnit

/**
 * 영상 설명 표시하는 뷰, Xml Layout용
 */
class VideoFeedToggleDescription(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding : VideoFeedDescriptionBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_feed_description, this)
        // The layout is inflated straight into this view, so the binding is bound to this view
        // itself.
        binding = VideoFeedDescriptionBinding.bind(this)

        // throttleFirst passes the first tap and drops any further taps within the next 300 ms, so
        // a quick double tap toggles only once.
        binding.root.clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe {
                // 디폴트 상태 0 는 더보기가 없는 상태를 의미하는것
                if (binding.textDescription.currentToggleRotation() == ReadMoreTextView.DEFAULT_ROTATION) {
                    return@subscribe
                }
                binding.textDescription.toggle()
            }

        // drawable 변경 시 화살표를 업데이트한다.
        binding.textDescription.setChangeListener(object : ReadMoreChangeListener {
            override fun onDrawableChanged(rotation: Float) {
                // The angle is reduced modulo 360, so 540 becomes 180. At the default rotation the
                // arrow is hidden.
                binding.dropDown.rotation = rotation % 360
                binding.dropDown.visibility = if (rotation == ReadMoreTextView.DEFAULT_ROTATION) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * 기본 모양으로 되돌립니다.
     */
    fun resetViews() {
        binding.dropDown.visibility = View.GONE
        binding.dropDown.rotation = 0f
        binding.textDescription.reset()
    }

    /**
     * 설명 설정
     */
    fun setDescription(videoDescription: VideoDescription) {
        // Resetting first clears the arrow and any expanded state left from earlier text. Empty
        // text then hides the whole view.
        resetViews()
        videoDescription.textStyles?.let {
            val spanBuilder = SpannableStringBuilder(videoDescription.text)
            SpanColorHelper.applyTextStyles(spanBuilder, it)
            binding.textDescription.text = spanBuilder
        } ?: run {
            binding.textDescription.text = videoDescription.text
        }
        this.visibility = if (videoDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
