/*
 * A full-size, white, vertical panel that inflates the shared warning layout and shows the
 * people-around title with the common warning description.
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

class PeopleAroundAccountWarnView(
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
    binding.unsureDesc.text = context.getString(R.string.fragment_base_people_around_warn_title)
    binding.warnDesc.text = context.getString(R.string.fragment_base_warn_desc)
    // The zero heights let the weights decide the split; because they sum to 1.0, a 800 px free
    // height becomes about 250 px of spacing and 550 px for the illustration.
    binding.warnSpacing.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.3120125f)
    binding.warnIllustrationBox.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.6879875f)
  }


}
