/*
 * Builds a card whose only child is a white-tinted add icon that fills the card, with the button
 * background drawn on the icon itself.
 */
package com.DorvaLia.videofeed.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.DorvaLia.R
import unnamed.dpToPx

/**
 * 영상 업로드 버튼
 */
class VideoFeedUploadButton(context: Context, attributeSet: AttributeSet?) : CardView(context, attributeSet, 0) {
    init {
        val cardViewContent = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_add)
            setColorFilter(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            (16).dpToPx(context).toInt().let { margin ->
                setPadding(margin, margin, margin, margin)
            }
            setBackgroundResource(R.drawable.color_video_feed_button_background)
        }
        addView(cardViewContent)
    }
}
