/*
 * Two-step send button: the first tap arms it by setting confirmed, restyling the background and
 * text and revealing the candy cost, and only later taps reach the caller's listener. setData
 * stores the candy count and shows it only once the button is armed and the count is nonzero.
 * Nothing in this class sets confirmed back to false.
 */
package com.DorvaLia.ui.components.interest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.DorvaLia.R

import app.core.databinding.LayoutInterestSendButtonBinding

class InterestSendButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Stored by setData and read by the click wrapper on the first tap to decide whether to reveal
     * the cost.
     */
    var candyCount = 0
    var confirmed = false

    val binding: LayoutInterestSendButtonBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_interest_send_button, this, false)
            .apply(::addView)
            .run(LayoutInterestSendButtonBinding::bind)
            .also { binding = it }
    }

    fun setData(candyCount: Int?) {
        // A null count is treated as 0, which keeps the cost hidden.
        val tempCount = candyCount ?: 0
        this.candyCount = tempCount
        // Before the first tap the cost stays hidden even when it is nonzero. For example,
        // setData(5) before any tap hides it, and the first tap then shows it.
        if (tempCount == 0 || !confirmed) {
            binding.layoutInterestSendCandy.visibility = View.GONE
            binding.layoutInterestSendCandyValue.visibility = View.GONE
        } else {
            binding.layoutInterestSendCandy.visibility = View.VISIBLE
            binding.layoutInterestSendCandyValue.visibility = View.VISIBLE
        }
        binding.layoutInterestSendCandyValue.text = candyCount.toString()
    }

    /**
     * The caller's listener is wrapped, so even a null listener installs the wrapper and the first
     * tap still arms the button.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) = super.setOnClickListener(
        object : OnClickListener {
            override fun onClick(view: View) {
                if (confirmed)
                    clickListener?.onClick(view)
                else {
                    confirmed = true

                    binding.layoutInterestSendBackground.apply {
                        animation = AnimationUtils.loadAnimation(context, R.anim.alpha_interest_show_animation)
                        setBackgroundResource(R.drawable.rect_round_2dp_ff5a78)
                    }
                    binding.layoutInterestSendText.setTextColor(ContextCompat.getColor(context, R.color.white))

                    // Uses the count from the last setData call; without one it is 0, so the cost
                    // stays hidden after arming.
                    if (candyCount != 0) {
                        binding.layoutInterestSendCandy.visibility = View.VISIBLE
                        binding.layoutInterestSendCandyValue.visibility = View.VISIBLE
                    }
                }
            }
        }
    )
}
