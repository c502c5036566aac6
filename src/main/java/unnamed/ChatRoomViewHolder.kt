/*
 * Binds one ChatRoomInfo into a chat-list row: nickname, last message, avatar, last-activity time,
 * unread badge, a row of action buttons and a long-press notification dialog. Once the other user
 * has left, text is dimmed and the reply icon, badge and long-press are dropped. Click handling
 * lives in separate listener objects, most of them built with this holder. Holders are recycled,
 * so setData sets every view it touches on each bind, including rebuilding the button row.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.chat.ChatButton
import com.norlanor.dorvalia.data.entity.chat.ChatDetails
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ChatRoomViewHolder(
        private val binding: ChatRoomItemBinding,
        val onItemClick: (ChatRoomInfo) -> Unit,
        val onActionClick: () -> Unit
) : BaseViewHolder<ChatRoomInfo?>(binding.root) {

    /**
     * Created on first access without synchronization, from a factory bound to this row's context.
     */
    val placeholder by lazy(LazyThreadSafetyMode.NONE, ChatPlaceholderFactory(itemView.context))
    val imageLoader by itemView.context.loader

    override fun setData(data: ChatRoomInfo?) {
        // Null data returns before any view is touched, so the row keeps what it showed for its
        // previous item.
        data ?: return
        binding.apply {
            this.txtNickname.text = data.user.nickname
            val hasUserLeft = data.chatDetails.hasUserLeft()
            this.txtLastMessage.text = data.chatDetails.lastMessage
            // The reply marker shows only while the other user is still in the chat.
            this.imgReplied.isVisible = data.chatDetails.isReply && !hasUserLeft
            this.txtNickname.setTextColor(appColors.run { if (hasUserLeft) textDisabled else textPrimary })
            this.txtLastMessage.setTextColor(appColors.run { if (hasUserLeft) textDisabled else textSecondary })
            this.txtLastMessage.maxLines = if (hasUserLeft) 1 else 2

            // Only the exact status "disabled" disables avatar taps; any other value leaves them
            // enabled.
            val disabled = data.user.profileStatus == "disabled"

            imgCouple.apply {
                showAvatar(this, data.user.photoUrl, ChatAvatarOptions())
                isEnabled = !disabled
                setOnClickListener(CoupleProfileClickListener(data, this@ChatRoomViewHolder))
            }

            // Whether the row can be entered depends on canEnter; the click listener below is set
            // either way, and a disabled view delivers no clicks.
            itemView.isEnabled = data.chatDetails.canEnter

            itemView.setOnClickListener(ChatRoomClickListener(this@ChatRoomViewHolder, data))

            txtLastChatTime.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(if (data.chatDetails.isNotificationOn) 0 else R.drawable.ic_chat_list_notification_off, 0, 0, 0)
                // updatedTime is in epoch seconds; zero or less hides the label, though its text
                // is still formatted.
                isVisible = data.chatDetails.updatedTime > 0
                val dateTime = Instant.ofEpochSecond(data.chatDetails.updatedTime).atZone(ZoneId.systemDefault())
                // The bucket comes from dateType rather than from comparing dates here: TODAY
                // shows a short localized time, YESTERDAY a fixed string, anything else a short
                // localized date, all in the device zone.
                text = when (data.chatDetails.dateType) {
                    ChatDetails.DateType.TODAY -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault()).format(dateTime)
                    ChatDetails.DateType.YESTERDAY -> this@ChatRoomViewHolder.context.getString(R.string.common_yesterday)
                    else -> DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault()).format(dateTime)
                }
            }

            this.txtNotificationCount.isVisible(badgeText(data))

            llButtons.apply {
                // Without this, a recycled row would keep the previous item's buttons and add the
                // new ones beside them.
                removeAllViews()
                isVisible = data.chatDetails.buttons.isNotEmpty()

                val oneButton = data.chatDetails.buttons.size == 1
                val lastIndex = data.chatDetails.buttons.lastIndex
                // invite, open and any unknown style get the positive button, which createButton
                // attaches itself; reject and remove inflate an unattached negative button and add
                // it here.
                data.chatDetails.buttons.forEachIndexed { index, chatButton ->
                    val button = when (chatButton.style) {
                        "invite", "open" -> createButton(data, chatButton)
                        "reject", "remove" -> {
                            (LayoutInflaterProvider.inflaterOf(itemView).inflate(R.layout.button_chat_negative, this, false) as TextView).also {
                                addView(it)
                                it.text = chatButton.title
                                it.setOnClickListener(ChatNegativeButtonClickListener(this@ChatRoomViewHolder, chatButton))
                            }
                        }
                        else -> createButton(data, chatButton)
                    }

                    val lastButton = index == lastIndex
                    button.updateLayoutParams<LinearLayout.LayoutParams> {
                        // A single button is 66dp wide; otherwise each is 49.5dp with 8dp between,
                        // so two buttons take 49.5 + 8 + 49.5 = 107dp.
                        width = if (oneButton) 66.dpToPx else 49.5.dpToPx
                        marginEnd = if (lastButton) 0.dpToPx else 8.dpToPx
                    }
                }
            }

            // A left chat gets no long-press; otherwise a dialog is built on every bind, its title
            // and message matching the current notification state, and handed to the long-press
            // listener.
            if (data.chatDetails.hasUserLeft()) {
                itemView.setOnLongClickListener(null)
            } else {
                OwModal(this@ChatRoomViewHolder.context).apply {
                    setTitleRes(if (data.chatDetails.isNotificationOn) R.string.chat_notification_off_title else R.string.chat_notification_on_title)
                    setMessageRes(if (data.chatDetails.isNotificationOn) R.string.chat_notification_off_body else R.string.chat_notification_on_body)
                    setThirdButtonRes(R.string.yes_txt, ChatNotificationOrProfileTask(0, data, this@ChatRoomViewHolder))
                    setFirstButtonRes(R.string.no_txt)
                }.let {
                    itemView.setOnLongClickListener(ChatLongClickListener(it))
                }
            }
        }
    }

    /**
     * Inflates a positive button already attached to llButtons, so the caller must not add it
     * again. The listener gets a Job reference that starts empty, plus the action and flag objects
     * built for this one button.
     */
    private fun createButton(data: ChatRoomInfo, chatButton: ChatButton): FrameLayout {
        val buttonBinding = ButtonChatPositiveBinding.inflate(LayoutInflaterProvider.inflaterOf(itemView), binding.llButtons, true)
        buttonBinding.txtChatOpen.text = chatButton.title
        val presenter = ClickedFlagProperty(buttonBinding, chatButton)
        val action = ChatButtonActionContinuation(this, chatButton, data, null)
        val clicked = Ref.ObjectRef<Job>()
        buttonBinding.root.setOnClickListener(ChatButtonClickListener(chatButton, clicked, action, presenter))
        return buttonBinding.root
    }

    companion object {
        // Badge text for unread messages, capped at "9+"; none once the other user has left.
        private fun badgeText(data: ChatRoomInfo): String? =
                if (data.chatDetails.hasUserLeft()) null
                else when {
                    // Example: 12 unread gives "9+", 3 gives "3", and 0 gives no badge.
                    data.chatDetails.notificationCount > 9 -> "9+"
                    data.chatDetails.notificationCount > 0 -> data.chatDetails.notificationCount.toString()
                    else -> null
                }
    }
}
