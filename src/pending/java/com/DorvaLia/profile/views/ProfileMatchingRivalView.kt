/*
 * A rival-matching card that picks its title from the stored gender value and shows one of two
 * layouts depending on whether the rival is confirmed. Before confirmation it loads both photos
 * and a candy button carrying a count and a caller's listener. After confirmation it loads the
 * same photos into other views, shows a cover over the winner, and pushes the other container
 * apart with a 12dp side margin.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ProfileMatchingRivalBinding
import com.DorvaLia.R
import com.DorvaLia.api.models.profile.Rival
import com.DorvaLia.helpers.UnitsHelper
import com.norlanor.Global
import unnamed.PreferenceStore as KeyValueStore
import al.ImageLoader
import u6.CandyClickListener

class ProfileMatchingRivalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    val binding = ProfileMatchingRivalBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindRival(rival: Rival, candyClickListener: CandyClickListener) {
        val isFemale = 1 == (Global.instance.prefs.store as KeyValueStore).getInt(1, "USER_INFO_GENDER")
        binding.title.setText(if (isFemale) R.string.profile_matching_rate_female_rival else R.string.profile_matching_rate_male_rival)
        // Visibility is set before the branch, so exactly one of the before layout and the after
        // group is shown.
        setViewByRivalStatus(rival)
        when {
            rival.isConfirmed -> setAfterView(rival)
            else              -> {
                ImageLoader.load(context, rival.myPhotoUrl, binding.beforeProfileMe, null)
                ImageLoader.load(context, rival.otherPhotoUrl, binding.beforeProfileOther, null)
                val candyButton = binding.beforeCandyButton
                candyButton.tapMainText = rival.candyCount.toString()
                candyButton.setOnClickListener(candyClickListener)
            }
        }
    }

    private fun setViewByRivalStatus(rival: Rival) {
        binding.beforeLayout.visibility = if (rival.isConfirmed) View.GONE else View.VISIBLE
        binding.afterGroup.visibility = if (rival.isConfirmed) View.VISIBLE else View.GONE
    }

    private fun setAfterView(rival: Rival) {
        ImageLoader.load(context, rival.myPhotoUrl, binding.afterMeIcon, null)
        ImageLoader.load(context, rival.otherPhotoUrl, binding.afterOtherIcon, null)
        when {
            rival.isWinnerMe -> {
                binding.afterMeCover.visibility = View.VISIBLE
                binding.afterOtherCover.visibility = View.GONE
                setMarginSide(binding.profileMatchingRivalAfterOtherContainer, "left")
            }
            else             -> {
                binding.afterOtherCover.visibility = View.VISIBLE
                binding.afterMeCover.visibility = View.GONE
                setMarginSide(binding.profileMatchingRivalAfterMeContainer, "right")
            }
        }
    }

    /**
     * Only "left" and "right" are recognised, and any other side returns before the params are
     * reassigned. Both convert 12dp to pixels.
     */
    fun setMarginSide(view: FrameLayout, side: String) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        when (side) {
            "left"  -> params.leftMargin = UnitsHelper.DensityConverter.instance.toPx(12)
            "right" -> params.rightMargin = UnitsHelper.DensityConverter.instance.toPx(12)
            else    -> return
        }
        // Reassigning the layout params is what makes the view apply the changed margin and
        // request a new layout.
        view.layoutParams = params
    }
}
