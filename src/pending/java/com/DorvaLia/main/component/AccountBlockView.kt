/*
 * Full-screen overlay that inflates the account-block layout, hands its profile image view to
 * ImageLoader at medium size, and attaches an AccountBlockClickListener built with this view to
 * the release button.
 */
package com.DorvaLia.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.DorvaLia.R

import app.shared.databinding.ViewAccountDownBinding
import app.shared.util.image.ImageLoader
import app.shared.util.image.ImageSize
import app.shared.main.component.AccountBlockClickListener

class AccountBlockView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewAccountDownBinding.inflate(LayoutInflater.from(context), this)

    var onReleaseAccountButtonClicked: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // the views beneath it.
        isClickable = true
        isFocusable = true

        ImageLoader.load(ImageSize.MEDIUM, binding.profileImage, true)

        binding.accountRelease.setOnClickListener(AccountBlockClickListener(this))
    }
}
