/*
 * Shows the shared warning layout on a full-size white vertical panel. It sets only the two texts,
 * so the spacing and illustration box keep the sizes given by the inflated layout.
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

class TogetherAccountWarnView(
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
    // Uses the same title resource as PeopleAroundAccountWarnView.
    binding.unsureDesc.text = context.getString(R.string.fragment_base_people_around_warn_title)
    binding.warnDesc.text = context.getString(R.string.fragment_base_warn_desc)
  }


}
