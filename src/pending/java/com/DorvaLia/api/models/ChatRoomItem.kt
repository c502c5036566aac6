/*
 * Models one chat-room row parsed by Gson and turns its raw message text into styled display text.
 * Parsed instances carry only raw text. rawChatMessageToChatMessage returns a copy with
 * chatMessage and blinkedChatMessage filled, both built by setSpans. setSpans prefixes an optional
 * reply marker and styles it with a color and a shared typeface. Other helpers derive badge text,
 * and whether the room is charged, from the parsed fields.
 */
package com.DorvaLia.api.models

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.DorvaLia.R
import com.DorvaLia.helpers.ColorHelper
import com.google.gson.annotations.SerializedName
import com.norlanor.Global
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.BidiFormatter
import java.util.Locale

data class ChatRoomItem(
  @SerializedName("idx")
  val userIdx: Int,
  @SerializedName("nickname")
  val userNickname: String,
  @SerializedName("photo_url")
  val photoUrl: String,
  @SerializedName("noti_count")
  val unreadCount: Int,
  @SerializedName("leave")
  val hasLeft: Boolean,
  @SerializedName("text")
  private val rawChatMessage: String,
  @SerializedName("matched_type")
  val matchedType: Int,
  @SerializedName("is_matched")
  val isMatched: Boolean,
  @SerializedName("candy_type")
  val candyType: String,
  @SerializedName("profile_candy_type")
  val profileCandyType: String,
  @SerializedName("is_reply")
  val replyRequested: Boolean,
  @SerializedName("blink")
  val shouldReplyBlink: Boolean,
  @SerializedName("date")
  val dateAsString: String,
  @SerializedName("noti")
  val hasChatAlarmOn: Boolean,
  @SerializedName("candy_button_text")
  val candyButtonText: String?,
  @SerializedName("chat_status")
  val chatStatus: String,
  val chatMessage: CharSequence? = null,
  val blinkedChatMessage: CharSequence? = null
): BaseModel() {
  /**
   * Caps the badge: 12 unread gives "9+", 5 gives "5", and 0 or a negative count gives null,
   * meaning no badge.
   */
  fun badgeCountToString(): String? = when {
    unreadCount > 9 -> String.format(Locale.getDefault(), "%d+", 9)
    unreadCount <= 0 -> null
    else -> "$unreadCount"
  }

  fun isProfileOpened() = isMatched

  /**
   * Returns false only when candyType equals an entry of unchargedCandyTypes; for example
   * "choice_chat_open" yields false, and any other value yields true.
   */
  fun isChatRoomCharged(): Boolean {
    var result = true

    unchargedCandyTypes.forEach {
      if (result && it == this.candyType) {
        result = false
      }
    }

    return result
  }

  /**
   * Builds a new instance instead of changing this one, because every property is a val.
   */
  fun rawChatMessageToChatMessage(context: Context): ChatRoomItem {
    // A room the friend has left shows a fixed string in place of its last message.
    val chatMessage: CharSequence = if (hasLeft)
      context.getString(R.string.freinds_left_message)
    else
      setSpans(context, ColorHelper.resolve(R.color.chat_reply_text_color))

    // The blink variant is made only for rooms still active with blinking requested; otherwise it
    // stays null.
    val blinkedChatMessage = if (!hasLeft and shouldReplyBlink)
      setSpans(context, ColorHelper.resolve(R.color.chat_reply_text_color_blink))
    else
      null

    return ChatRoomItem(
      userIdx,
      userNickname,
      photoUrl,
      unreadCount,
      hasLeft,
      rawChatMessage,
      matchedType,
      isMatched,
      candyType,
      profileCandyType,
      replyRequested,
      shouldReplyBlink,
      dateAsString,
      hasChatAlarmOn,
      candyButtonText,
      chatStatus,
      chatMessage,
      blinkedChatMessage,
    )
  }

  /**
   * Puts the optional reply marker in front of rawChatMessage and styles only the marker's range
   * with the given color and the shared typeface.
   */
  private fun setSpans(context: Context, color: Int): SpannableStringBuilder {
    val replyText: CharSequence = if (replyRequested)
      // BidiFormatter wraps the formatted marker so it keeps its own direction next to message
      // text that may run right to left.
      BidiFormatter.getInstance().unicodeWrap(String.format(context.getString(R.string.chat_reply), "\uD83D\uDCAC"))
    else
      ""

    return SpannableStringBuilder(replyText)
      .append(rawChatMessage).apply {
        setSpan(ForegroundColorSpan(color), 0, replyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(pretendardMediumTypeFace?.let { CustomTypefaceSpan(it) }, 0, replyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
  }

  companion object {
    /**
     * Loaded once, when the companion object initializes, through the global context. getFont may
     * return null, and then no CustomTypefaceSpan is built.
     */
    private val pretendardMediumTypeFace = ResourcesCompat.getFont(Global.context, R.font.pretendard_medium)

    private const val MATCHED_TYPE_PROFILE_NOT_OPENED = 1

    /**
     * Candy types whose rooms isChatRoomCharged reports as not charged.
     */
    private val unchargedCandyTypes: List<String> = listOf(
            "choice_chat_open",
    )
  }
}
