/*
 * An image button that switches between heart and thumbs-up artwork with a matching tintColor
 * value, and holds like state and an animating flag for callers. The constructor installs a single
 * View click listener that forwards to whatever lambda clickListener holds at the time.
 * setType(String) maps the string to a LikeType, and the type setter then swaps the image and
 * tintColor together. animateScale builds scale animators for callers to run.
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
import java.util.concurrent.atomic.AtomicBoolean

class VideoFeedLikeButton : AppCompatImageView {

    var state: LikeState = LikeState.STATE_UNLIKE
    var tintColor = Color.WHITE
    var type: LikeType = LikeType.HEART
        set(value) {
            field = value
            when (value) {
                LikeType.HEART -> {
                    tintColor = Color.parseColor("#fd436b")
                    setImageResource(R.drawable.ic_btn_send_like_woman)
                }

                LikeType.THUMBS_UP -> {
                    tintColor = Color.parseColor("#64b5f6")
                    setImageResource(R.drawable.ic_btn_send_like_man)
                }
            }
        }
    val animating = AtomicBoolean(false)
    private var clickListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, flags: Int) : super(
        context,
        attrs,
        flags
    ) {
        // The View listener is registered once here; setOnClickListener(lambda) only swaps the
        // field. Passing null therefore makes taps do nothing rather than unregistering the View
        // listener.
        setOnClickListener(View.OnClickListener {
            clickListener?.invoke()
        })
    }

    /**
     * Returns an animator that is not yet started; it scales both axes from their current values
     * to the given factor. For example, animateScale(1.2f, 150) grows the view by 20% over 150 ms
     * once the caller calls start().
     */
    fun animateScale(scale: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        ).apply {
            this.duration = duration
        }
    }

    fun getOnClickListener(): (() -> Unit)? = clickListener

    fun setOnClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    fun setType(type: String) {
        // Only the exact string "heart" selects HEART; "thumbsup" and any other value map to
        // THUMBS_UP.
        this.type = when (type) {
            LikeType.HEART.type -> LikeType.HEART
            else -> LikeType.THUMBS_UP
        }
    }

    enum class LikeState(val state: Int) {
        STATE_LIKE(1), STATE_UNLIKE(0)
    }

    enum class LikeType(val type: String) {
        HEART("heart"), THUMBS_UP("thumbsup")
    }

    companion object {
        private val DEFAULT_FLAGS = 0
    }
}
