/*
 * A full-size, white, vertical LinearLayout that inflates its offline layout into itself and
 * exposes the binding so callers can fill it.
 */
package com.norlanor.presenter.home.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import unnamed.BaseFragmentOfflineBinding

class BaseFragmentOfflineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * This runs before init because property initializers and init blocks execute in declaration
   * order.
   */
  val binding: BaseFragmentOfflineBinding = BaseFragmentOfflineBinding.inflate(LayoutInflater.from(context), this)

  init {
    setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    isClickable = false
    gravity = Gravity.CENTER
    orientation = VERTICAL
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
  }
}
