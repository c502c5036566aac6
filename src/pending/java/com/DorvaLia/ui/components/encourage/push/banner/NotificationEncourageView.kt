/*
 * Shows a banner asking the user to turn on push notifications. Its layout, texts and showing rule
 * are picked by a card type read from the XML attribute card_type. The constructor reads that
 * type, builds a PushGroupPolicy and a PushGroupStatus from it, inflates one of two layouts, wires
 * the close and on buttons, and fills the texts through bindTexts. Callers then ask
 * shouldShowEncourage, which combines the policy's interval check, the stored push group status
 * and the OS notification permission.
 */
package com.DorvaLia.ui.components.encourage.push.banner

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R
import com.DorvaLia.databinding.ViewAllCardNotificationEncourageBinding
import com.DorvaLia.databinding.ViewNotificationEncourageBinding
import com.norlanor.Global
import com.norlanor.data.setting.entity.PushGroup
import encourage.DrawableSpan
import encourage.PushGroupPolicy
import encourage.PushGroupStatus
import permissions.NotificationPermissions
import androidx.appcompat.content.res.AppCompatResources

class NotificationEncourageView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Set once in init; when the XML omits card_type it is card_arrival.
     */
    val cardType: String

    val eligibility: PushGroupPolicy
    val pushGroupState: PushGroupStatus

    init {
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.NotificationEncourageView
        )
        cardType = attributes.getString(R.styleable.NotificationEncourageView_card_type)
            ?: "card_arrival"
        // The typed array must be recycled after its value is read, so the type string is copied
        // into cardType first.
        attributes.recycle()

        val type = cardType
        eligibility = PushGroupPolicy(type)
        pushGroupState = PushGroupStatus(type)

        // Only these four types inflate a layout; any other value, including interested, leaves
        // the view empty and never calls bindTexts.
        when (cardType) {
            "choice",
            "chat",
            "card_arrival" -> {
                // Inflating with this as root attaches the layout to this view, which is why the
                // binding is then made from this.
                LayoutInflater.from(context).inflate(R.layout.view_notification_encourage, this)

                val viewBinding = ViewNotificationEncourageBinding.bind(this)
                viewBinding.viewNotificationEncourageLater.setOnClickListener {
                    onNotificationEncourageViewClose()
                }
                viewBinding.viewNotificationEncourageOn.setOnClickListener {
                    onNotificationEncourageViewOn()
                    // The progress view is toggled right after the on handler runs, on every tap.
                    viewBinding.viewNotificationEncourageProgress.showOrHideTotal()
                }

                bindTexts(viewBinding.viewNotificationEncourageTitle, viewBinding.viewNotificationEncourageText)
            }

            "all_card" -> {
                LayoutInflater.from(context).inflate(R.layout.view_all_card_notification_encourage, this)

                val viewBinding = ViewAllCardNotificationEncourageBinding.bind(this)
                viewBinding.viewDeviceNotificationEncourageClose.setOnClickListener {
                    onNotificationEncourageViewClose()
                }
                viewBinding.viewDeviceNotificationEncourageOn.setOnClickListener {
                    onNotificationEncourageViewOn()
                    viewBinding.viewDeviceNotificationEncourageProgress.showOrHideTotal()
                }

                // This layout has no description view, so null is passed and bindTexts only sets
                // the title.
                bindTexts(viewBinding.viewDeviceNotificationEncourageTitle, null)
            }
        }
    }

    /**
     * Returns true only when the card type has an interval list, the policy accepts that list, and
     * notifications are not already fully on. Example: all_card with a stored USER_INFO_GENDER of
     * 2 gives [3, 7]; if isEligible accepts it and the push group status is off, the result is
     * true.
     */
    fun shouldShowEncourage(): Boolean {
        val intervals =
            when (cardType) {
                "interested",
                "choice",
                "chat",
                "card_arrival" -> {
                    listOf(7, 14, 30)
                }

                "all_card" -> {
                    // A stored USER_INFO_GENDER of 1 keeps the same 7, 14, 30 list as the other
                    // types; anything else uses the shorter 3, 7 list.
                    if (Global.instance.storage.preferences.getInt(1, "USER_INFO_GENDER") == 1) {
                        listOf(7, 14, 30)
                    } else {
                        listOf(3, 7)
                    }
                }

                else -> {
                    null
                }
            }
        // An unknown type yields null, and the && short-circuits, so isEligible is not called and
        // the result is false.
        val shouldShowPush = intervals != null && eligibility.isEligible(intervals, true)

        return if (shouldShowPush) {
            // The status is looked up by the type held in pushGroupState, not by cardType
            // directly.
            if (PushGroup.isNotificationStatusOn(pushGroupState.cardType)) {
                // 1. status is on

                if (NotificationPermissions.areNotificationsEnabled(Global.instance, null)) {
                    // 1. status is on
                    // 2. and OS level permission is on

                    // Notifications are already enabled, don't show
                    false
                } else {
                    // 1. status is on
                    // 2. but OS level permission is off
                    // show => the status alone is not reliable, still show encourage
                    true
                }
            } else {
                // status is off => show encourage
                true
            }
        } else {
            false
        }
    }

    /**
     * Picks title and description strings by cardType; descView is optional, and each description
     * line uses ?. so a null view is skipped.
     */
    fun bindTexts(titleView: TextView, descView: TextView?) {
        when (cardType) {
            "choice" -> {
                titleView.text = context.getString(R.string.notification_encourage_choice_title)
                descView?.text = context.getString(R.string.notification_encourage_choice_text)
            }

            "chat" -> {
                titleView.text = context.getString(R.string.notification_encourage_chat_title)
                // Only the description depends on the stored USER_INFO_GENDER value: 1 picks the
                // for_female text, any other value picks the for_male text.
                if (Global.instance.storage.preferences.getInt(1, "USER_INFO_GENDER") == 1) {
                    descView?.text = context.getString(R.string.notification_encourage_chat_for_female_text)
                } else {
                    descView?.text = context.getString(R.string.notification_encourage_chat_for_male_text)
                }
            }

            "all_card" -> {
                try {
                    // A trailing space is appended so that the last character can carry the heart
                    // image span without covering any title letter.
                    val title = context.getString(R.string.notification_encourage_all_card_title) + " "

                    val str = SpannableStringBuilder(title)
                    val heartDrawable = AppCompatResources.getDrawable(context, R.drawable.heart_image)
                    // Bounds must be set before the drawable is wrapped in a span, otherwise it
                    // has zero size; here it takes its intrinsic width and height.
                    heartDrawable?.setBounds(0, 0, heartDrawable.intrinsicWidth, heartDrawable.intrinsicHeight)
                    // The span covers only the added space, from length minus one to length. If
                    // the drawable failed to load, !! throws and the catch below logs it without
                    // setting the title.
                    str.setSpan(DrawableSpan(heartDrawable!!), str.length - 1, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    titleView.text = str
                } catch (e: Exception) {
                    Log.e("", "push group all card error", e)
                }
            }

            else -> {
                // card arrival and any other type
                titleView.text = context.getString(R.string.notification_encourage_today_card_title)
                descView?.text = context.getString(R.string.notification_encourage_today_card_text)
            }
        }
    }
}
