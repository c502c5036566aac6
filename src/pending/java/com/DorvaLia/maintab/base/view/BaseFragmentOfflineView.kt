/*
 * Full-size white vertical panel that inflates view_base_fragment_offline into itself and exposes
 * its binding, so callers can reach the inflated views.
 */
package com.DorvaLia.maintab.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core.databinding.ViewBaseFragmentOfflineBinding
import com.DorvaLia.R

class BaseFragmentOfflineView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: ViewBaseFragmentOfflineBinding

    init {
        // Inflating with this view as root attaches the children directly, so bind(this) can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_base_fragment_offline, this)
        binding = ViewBaseFragmentOfflineBinding.bind(this)

        // MATCH_PARENT in both directions makes the panel cover its parent.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = false
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }
}
