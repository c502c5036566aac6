/*
 * An image view that shows the same heart or thumbs-up artwork as VideoFeedLikeButton and tints it
 * through a color filter. It also offers the same unstarted scale animator as that button.
 */
package com.DorvaLia.videofeed.component

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R

class VideoFeedLikeIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    fun animateScale(scale: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        ).apply {
            this.duration = duration
        }
    }

    fun setType(type: String) {
        // This compares against VideoFeedLikeButton's HEART string, so both views use the same
        // string for heart; any other value, unknown ones included, takes the thumbs-up branch.
        if (type == VideoFeedLikeButton.LikeType.HEART.type) {
            this.setImageResource(R.drawable.ic_btn_send_like_woman)
            this.setColorFilter(Color.parseColor("#fd436b"))
        } else {
            this.setImageResource(R.drawable.ic_btn_send_like_man)
            this.setColorFilter(Color.parseColor("#64b5f6"))
        }
    }
}
