package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ProfileToolbarBinding

class ProfileToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    val binding = ProfileToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackButtonClickListener(onClick: () -> Unit) {
        binding.back.setOnClickListener(BackButtonClickListener(onClick))
    }

    fun setMoreButtonClickListener(onClick: () -> Unit) {
        binding.more.setOnClickListener(MoreButtonClickListener(onClick))
    }

    /**
     * Icons are reset on every call. Nickname, icon and background are hidden whatever the flag
     * is.
     */
    fun setExpanded(expanded: Boolean) {
        // drawable resource ids of the back and more icons
        binding.back.setImageResource(2131232194)
        binding.more.setImageResource(2131232197)

        binding.nickname.visibility = View.INVISIBLE
        binding.icon.visibility = View.INVISIBLE
        binding.background.visibility = View.INVISIBLE

        // Back and more are only hidden when expanded. Otherwise their current visibility is left
        // as is.
        if (expanded) {
            binding.back.visibility = View.INVISIBLE
            binding.more.visibility = View.INVISIBLE
        }
    }

    /**
     * Wraps a Kotlin lambda as a View click listener.
     */
    class BackButtonClickListener(private val callbackBack: () -> Unit): OnClickListener {
        override fun onClick(v: View?) {
            callbackBack()
        }
    }
    class MoreButtonClickListener(private val callbackMore: () -> Unit): OnClickListener {
        override fun onClick(v: View?) {
            callbackMore()
        }
    }
}
