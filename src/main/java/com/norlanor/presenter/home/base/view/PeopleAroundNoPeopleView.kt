/*
 * Reuses the shared warning layout as an empty-result panel, swapping in the empty illustration
 * and the not-enough-pool title and message.
 */
package com.norlanor.presenter.home.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import unnamed.WarnViewBinding

class PeopleAroundNoPeopleView(
  context: Context,
  attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    orientation = VERTICAL
    gravity = Gravity.CENTER
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    isClickable = false
    val binding = WarnViewBinding.inflate(LayoutInflater.from(context), this)
    binding.warnillustration.setImageResource(R.drawable.img_choice_empty)
    binding.unsureDesc.text = context.getString(R.string.people_around_looking_for_people_not_enough_pool_title)
    binding.warnDesc.text = context.getString(R.string.people_around_looking_for_people_not_enough_pool_message)
    // The weights 0.28237128 and 0.7176287 sum to about 1.0 and give the spacing less room than
    // the warning views do; in 1000 px that is roughly 282 px of spacing and 718 px for the
    // illustration box.
    binding.warnSpacing.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.28237128f)
    binding.warnIllustrationBox.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.7176287f)
  }


}
