/*
 * Card that shows one InterestCardData. The init block inflates and binds the layout once. setData
 * then fills the thumbnail, nickname, info, a message with an optional colored prefix, and the
 * remaining-days label. The thumbnail's click handling is supplied separately through
 * setThumbnailClickListener.
 */
package com.DorvaLia.ui.components.interest

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.DorvaLia.R
import com.DorvaLia.api.models.interest.InterestCardData

import app.core.databinding.LayoutInterestMessageBinding
import app.core.util.image.ImageLoader

class InterestMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context,  attrs,  defStyle) {
    val binding: LayoutInterestMessageBinding

    /**
     * Inflated without attaching, added as this frame's child through addView, then bound to that
     * same root so binding holds its child views.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_interest_message, this, false)
            .apply(::addView)
            .run(LayoutInterestMessageBinding::bind)
            .also { binding = it }

        // Lets a long message scroll inside its text view instead of being cut off.
        binding.layoutInterestMessageText.movementMethod = ScrollingMovementMethod()
    }

    fun setData(interestCardData: InterestCardData) {
        ImageLoader.Default.load(context, interestCardData.thumbnail, binding.layoutInterestMessageThumbnail)
        binding.layoutInterestMessageNickname.text = interestCardData.nickname
        binding.layoutInterestMessageInfo.text = interestCardData.info

        val message = interestCardData.interestMessage
        val color = interestCardData.prefixColor
        val prefix = interestCardData.prefixMessage
        // The result is prefix, newline, message, newline. For example, prefix "Hi" with color
        // "#FF0000" and message "Bye" gives "Hi\nBye\n" with "Hi" in red, while a null or blank
        // prefix or color gives "\nBye\n".
        SpannableStringBuilder().apply {
            // Both prefix and color must be non-null and non-blank before any parsing is
            // attempted.
            if ((color != null && prefix != null && !color.isBlank() && !prefix.isBlank())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read;
                // catching it here lets setData go on to show the message and the remaining days.
                try {
                    SpannableString(prefix).also {
                        it.setSpan(
                            ForegroundColorSpan(Color.parseColor(color)),
                            0,
                            prefix.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.also { se ->
                        append(se)
                    }
                } catch (e: Exception) {
                    // an unparsable prefix color leaves the prefix out
                }
            }
            append("\n")
            append(message)
            append("\n")
        }.also { text ->
            binding.layoutInterestMessageText.text = text
        }

        // The resource string is a format pattern whose placeholder is filled with remainDay.
        binding.layoutInterestMessageRemainDay.text =
            context.getString(R.string.interest_interested_message_remain_day).format(interestCardData.remainDay)
    }

    fun setThumbnailClickListener(clickListener: OnClickListener) {
        binding.layoutInterestMessageThumbnail.setOnClickListener(clickListener)
    }
}
