/*
 * Holds a chat's state from JSON: style, entry flag, buttons, last message, update time in epoch
 * seconds and notification settings. dateType sorts updatedTime into today, yesterday or other in
 * the device's default zone. A closed style marks that the user has left.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

data class ChatDetails(
    @SerializedName("style") val style: String = STYLE_NORMAL,
    @SerializedName("can_enter") val canEnter: Boolean = false,
    @SerializedName("buttons") val buttons: List<ChatButton> = emptyList(),
    @SerializedName("text") val lastMessage: String = "",
    @SerializedName("updated_time") val updatedTime: Long = 0,
    @SerializedName("is_reply") val isReply: Boolean = false,
    @SerializedName("noti_count") val notificationCount: Int = 0,
    @SerializedName("blink") val blink: Boolean = false,
    @SerializedName("noti_on") val isNotificationOn: Boolean = true
) {

    /**
     * Computed once on first access and cached, so an object kept past midnight keeps its old
     * answer.
     */
    val dateType by lazy { resolveDateType(this) }

    fun hasUserLeft(): Boolean = style == STYLE_CLOSED

    enum class DateType {
        TODAY, YESTERDAY, OTHER
    }

    companion object {

        const val STYLE_NORMAL = "normal"
        const val STYLE_CLOSED = "closed"

        private fun resolveDateType(details: ChatDetails): DateType {
            // The default updatedTime of 0 falls decades back, so it yields OTHER.
            val chatDateTime =
                Instant.ofEpochSecond(details.updatedTime).atZone(ZoneId.systemDefault())

            val currentDate = LocalDate.now(ZoneId.systemDefault())

            // Compares calendar dates, not 24-hour spans. An update at 23:50 seen at 00:10 is
            // YESTERDAY, and a future date is OTHER.
            return when {
                chatDateTime.toLocalDate().isEqual(currentDate) -> DateType.TODAY
                chatDateTime.toLocalDate().isEqual(currentDate.minusDays(1)) -> DateType.YESTERDAY
                else -> DateType.OTHER
            }
        }
    }
}
