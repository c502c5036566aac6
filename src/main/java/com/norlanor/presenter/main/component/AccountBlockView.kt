/*
 * Provides a full-size white overlay showing the user's profile image and a release-account
 * button. Because it is clickable and focusable, it takes touches itself instead of letting them
 * reach views beneath it. The button only forwards its click to onReleaseAccountButtonClicked,
 * which the host assigns. If no callback is set, a click does nothing.
 */
package com.norlanor.presenter.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import unnamed.ProfileStatusSize
import unnamed.ViewAccountDownBinding
import unnamed.loadProfileImage

class AccountBlockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var onReleaseAccountButtonClicked: (() -> Unit)? = null

    init {
        val binding = ViewAccountDownBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        isClickable = true
        isFocusable = true

        // 계정 해제 버튼 클릭.
        binding.btnReleaseAccount.setOnClickListener {
            onReleaseAccountButtonClicked?.invoke()
        }

        // User data.
        if (!isInEditMode) {
            // Loads only at runtime, not in the layout editor's preview.
            loadProfileImage(ProfileStatusSize.ORIGIN, binding.imgProfile, true)
        }
    }

}
