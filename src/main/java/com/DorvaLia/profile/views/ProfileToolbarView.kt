/*
 * Builds a profile toolbar by inflating its layout into this ConstraintLayout and forwarding taps
 * on the back and more buttons to caller-supplied lambdas. setExpanded hides the nickname, icon,
 * background and both buttons for the expanded state and shows them again otherwise, so the
 * toolbar carries no state of its own beyond what the views hold.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import c5.ProfileToolbarBinding
import com.DorvaLia.R

class ProfileToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view;
     * the binding is public, so callers can reach those children directly.
     */
    val binding = ProfileToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackButtonClickListener(onClick: () -> Unit) {
        // Each call replaces the button's previous listener, so only the most recent lambda runs.
        binding.back.setOnClickListener(BackButtonClickListener(onClick))
    }

    fun setMoreButtonClickListener(onClick: () -> Unit) {
        binding.more.setOnClickListener(MoreButtonClickListener(onClick))
    }

    /**
     * Icons are reset on every call. Nickname, icon and background are hidden when expanded and
     * shown otherwise.
     */
    fun setExpanded(expanded: Boolean) {
        binding.back.setImageResource(R.drawable.ic_profile_toolbar_back)
        binding.more.setImageResource(R.drawable.ic_profile_toolbar_more)

        binding.nickname.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        binding.icon.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        binding.background.visibility = if (expanded) View.INVISIBLE else View.VISIBLE

        // Back and more are hidden when expanded and shown otherwise.
        if (expanded) {
            binding.back.visibility = View.INVISIBLE
            binding.more.visibility = View.INVISIBLE
        } else {
            binding.back.visibility = View.VISIBLE
            binding.more.visibility = View.VISIBLE
        }
    }

    /**
     * Wraps a Kotlin lambda as a View click listener.
     */
    class BackButtonClickListener(private val callbackBack: () -> Unit): OnClickListener {
        /**
         * The clicked view is ignored because the wrapped lambda takes no arguments.
         */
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
