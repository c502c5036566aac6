package com.norlanor.components.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The star rating of the rating card: the user's own touches on it are reported to [Listener]. */
class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    interface Listener {
        fun onRatingChanged(rating: Float)
    }

    fun setOnRatingChangedListener(listener: Listener?) {
        setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) listener?.onRatingChanged(rating)
        }
    }
}
