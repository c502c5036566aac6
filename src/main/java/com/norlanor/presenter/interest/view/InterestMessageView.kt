/*
 * Renders one interest message card from a Profile: the thumbnail, nickname with age, location
 * with job, the message body with an optional coloured prefix, and the remaining-days line. The
 * init block inflates the layout, checks each required child in order and builds the binding.
 * setData then fills the views and can be called again to replace every field it writes. The
 * thumbnail is the only part with a click handler, and that handler is supplied from outside
 * through setThumbnailClickListener.
 */
package com.norlanor.presenter.interest.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profile.Profile
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.ErrorReporter
import unnamed.ImageLoader
import unnamed.InterestMessageBinding
import unnamed.ViewBinder

class InterestMessageView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set, 0) {

    private val binding: InterestMessageBinding

    /**
     * If any child is missing, ErrorReporter.fail receives the resource name of the first absent
     * ID and the NullPointerException stops construction, so a built view always has a full
     * binding.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_interest_message, this, false)
        addView(view)
        var missingId = R.id.layout_interest_message_background
        binding = run {
            // The background image only has to exist; it is not kept in the binding.
            if ((ViewBinder.findChildViewById(R.id.layout_interest_message_background, view) as AppCompatImageView?) != null) {
                missingId = R.id.layout_interest_message_bottom_alpha
                // bottomAlpha and divider are not cast, so any view type under those IDs satisfies
                // the lookup.
                val bottomAlpha = ViewBinder.findChildViewById(R.id.layout_interest_message_bottom_alpha, view)
                if (bottomAlpha != null) {
                    missingId = R.id.layout_interest_message_divider
                    val divider = ViewBinder.findChildViewById(R.id.layout_interest_message_divider, view)
                    if (divider != null) {
                        missingId = R.id.layout_interest_message_info
                        val info = ViewBinder.findChildViewById(R.id.layout_interest_message_info, view) as TextView?
                        if (info != null) {
                            missingId = R.id.layout_interest_message_nickname
                            val nickname =
                                ViewBinder.findChildViewById(R.id.layout_interest_message_nickname, view) as TextView?
                            if (nickname != null) {
                                missingId = R.id.layout_interest_message_remain_day
                                val remainDay = ViewBinder.findChildViewById(
                                    R.id.layout_interest_message_remain_day,
                                    view
                                ) as TextView?
                                if (remainDay != null) {
                                    missingId = R.id.layout_interest_message_text
                                    val text =
                                        ViewBinder.findChildViewById(R.id.layout_interest_message_text, view) as TextView?
                                    if (text != null) {
                                        missingId = R.id.layout_interest_message_thumbnail
                                        val thumbnail = ViewBinder.findChildViewById(
                                            R.id.layout_interest_message_thumbnail,
                                            view
                                        ) as CircleImageView?
                                        if (thumbnail != null) {
                                            return@run InterestMessageBinding(
                                                view as ConstraintLayout,
                                                bottomAlpha,
                                                divider,
                                                info,
                                                nickname,
                                                remainDay,
                                                text,
                                                thumbnail
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // ScrollingMovementMethod lets the message text scroll inside its own bounds when it is
        // longer than the view, instead of being cut off.
        binding.text.movementMethod = ScrollingMovementMethod()
    }

    fun setData(interestCardData: Profile) {
        val context = context
        ImageLoader.load(
            context,
            interestCardData.summary.thumbnailUrl,
            binding.thumbnail,
            null
        )

        // Each line joins two summary fields with a comma and a space; e.g. age 25 gives
        // "<nickname>, 25", and the next line reads "<location>, <job>".
        binding.nickname.text = "${interestCardData.summary.nickname}, ${interestCardData.summary.age}"
        binding.info.text = "${interestCardData.summary.location}, ${interestCardData.summary.job}"

        val textView = binding.text
        val presetText = interestCardData.relation.interestInfo.interestMessage
        // selectedText holds the colour string that Color.parseColor reads below.
        val selectedText = interestCardData.relation.interestInfo.prefixColor
        val prefixMessage = interestCardData.relation.interestInfo.prefixMessage

        val message = SpannableStringBuilder()

        // The prefix is added only when both the colour and the prefix are non-null and non-blank,
        // and the span covers the whole prefix. Color.parseColor accepts forms such as "#RRGGBB"
        // and throws IllegalArgumentException otherwise; e.g. prefix "Hi" with colour "#FF0000"
        // shows "Hi" in red.
        if (selectedText != null && prefixMessage != null && !selectedText.isBlank() && !prefixMessage.isBlank()) {
            try {
                SpannableString(prefixMessage).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor(selectedText)),
                        0,
                        prefixMessage.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let { message.append(it) }
            } catch (e: Exception) {
                // An unparsable color leaves the prefix out.
            }
        }

        // The body always sits between two line breaks, so without a prefix the text starts with
        // an empty line; e.g. prefix "Hi" and message "M" give "Hi", a break, "M", a break.
        message.append("\n")
        message.append(presetText)
        message.append("\n")

        textView.text = message
        // The remaining day count fills the remain-day string, written into the remainDay view.
        binding.remainDay.text = context.getString(
            R.string.interest_interested_message_remain_day,
            interestCardData.relation.interestInfo.remainDay.toInt()
        )
    }

    /**
     * Replaces any earlier thumbnail listener; the activity uses it to open the profile screen.
     */
    fun setThumbnailClickListener(onClickListener: View.OnClickListener) {
        binding.thumbnail.setOnClickListener(onClickListener)
    }
}
