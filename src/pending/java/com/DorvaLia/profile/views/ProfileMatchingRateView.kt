/*
 * A matching-rate row whose colour, title and progress drawable are chosen once, at construction,
 * from a styled-attribute mode and the stored gender value. setMatchingRate then either animates
 * the progress toward the rate or, when there is no rate, swaps the number for a candy button
 * showing a count. The animator's values are fed to an ExpandUpdateListener attached to this view,
 * and a reversed flag read from the attributes flips the animated target.
 */
package com.DorvaLia.profile.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ProfileMatchingRateBinding
import com.DorvaLia.R
import com.DorvaLia.helpers.ResourceHelper
import com.norlanor.Global
import e7.ExpandUpdateListener
import e7.ProgressEvaluator
import h5.ShowTotalClickListener
import unnamed.StyleableAttrs
import unnamed.PreferenceStore as KeyValueStore

class ProfileMatchingRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    val binding = ProfileMatchingRateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A single animator is shared across calls, so each setMatchingRate call either restarts it
     * with new end values or cancels it.
     */
    val progressAnimator = ValueAnimator().apply {
        setEvaluator(ProgressEvaluator())
        addUpdateListener(ExpandUpdateListener(this@ProfileMatchingRateView, 0))
        duration = 500
    }

    var reversed = false

    init {
        // Skipped in edit mode, because the gender lookup goes through the Global singleton.
        if (!isInEditMode) {
            attrs?.let {
                context.obtainStyledAttributes(it, StyleableAttrs.PROFILE_MATCHING_RATE).apply {
                    reversed = getBoolean(1, false)
                    // Modes 0 and 1 differ only in colour and title strings, and both use the same
                    // progress drawable. Any other mode value keeps the defaults from the inflated
                    // layout.
                    when (getInt(0, DEFAULT_MODE)) {
                        // popularity
                        0 -> {
                            // Female strings are chosen only when the stored value for
                            // USER_INFO_GENDER equals 1.
                            val isFemale = 1 == (Global.instance.prefs.store as KeyValueStore).getInt(1, "USER_INFO_GENDER")
                            binding.number.setTextColor(ResourceHelper.getColor(R.color.profile_matching_popularity))
                            binding.title.setText(if (isFemale) R.string.profile_matching_rate_female_popularity else R.string.profile_matching_rate_male_popularity)
                            binding.progress.progressDrawable = ResourceHelper.getDrawable(R.drawable.progressbar_popularity)
                        }
                        // ideal
                        1 -> {
                            val isFemale = 1 == (Global.instance.prefs.store as KeyValueStore).getInt(1, "USER_INFO_GENDER")
                            binding.number.setTextColor(ResourceHelper.getColor(R.color.profile_matching_ideal_rate))
                            binding.title.setText(if (isFemale) R.string.profile_matching_rate_female_ideal else R.string.profile_matching_rate_male_ideal)
                            binding.progress.progressDrawable = ResourceHelper.getDrawable(R.drawable.progressbar_popularity)
                        }
                    }
                    // The TypedArray is recycled after all reads, so no attribute may be read
                    // after this call.
                    recycle()
                }
            }
        }
    }

    fun setMatchingRate(rate: Int, candyCount: Int, clickListener: OnClickListener) {
        // A rate of zero or below is shown as 4, so the bar is never empty.
        binding.progress.progress = if (rate > 0) rate else 4
        val number = binding.number
        val candyLoading = binding.candyLoading
        val candyButton = binding.candyButton
        when {
            rate > 0 -> {
                // show 통계
                candyButton.visibility = View.INVISIBLE
                candyLoading.visibility = View.INVISIBLE
                number.visibility = View.VISIBLE
                // The animation always starts from 4. With reversed set, rate 30 animates 4 to 70,
                // and otherwise 4 to 30.
                progressAnimator.setObjectValues(4, if (reversed) 100 - rate else rate)
                progressAnimator.start()
            }
            else                -> {
                // show 캔디 받기 버튼
                progressAnimator.cancel()
                candyButton.visibility = View.VISIBLE
                number.visibility = View.INVISIBLE
                candyLoading.visibility = View.INVISIBLE
                candyButton.tapMainText = "$candyCount"
            }
        }
        // The listener is attached in both branches, even when the button is invisible.
        candyButton.setOnClickListener(ShowTotalClickListener(11, this, clickListener))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
