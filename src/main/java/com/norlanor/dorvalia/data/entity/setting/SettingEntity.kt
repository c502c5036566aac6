/*
 * Groups the JSON models for do-not-disturb hours and login-provider visibility, which share one
 * US-locale time formatter held in the companion object. DoNotDisturb keeps its times as strings
 * and parses them on each read, while OAuthStatus filters the order it is given by each provider's
 * visibility flag.
 */
package com.norlanor.dorvalia.data.entity.setting

import com.google.gson.annotations.SerializedName
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class SettingEntity {
    data class DoNotDisturb(
        @SerializedName("is_visible") val isVisible: Boolean = false,
        @SerializedName("is_on") val isOn: Boolean = false,
        @SerializedName("start_time") val startTimeStr: String = LocalTime.now().format(dateTimeFormatter),
        @SerializedName("end_time") val endTimeStr: String = LocalTime.now().format(dateTimeFormatter)
    ) {
        /**
         * Parsed on every access; a string that doesn't match the pattern throws
         * DateTimeParseException.
         */
        val startTime: LocalTime get() = LocalTime.parse(startTimeStr, dateTimeFormatter)
        val endTime: LocalTime get() = LocalTime.parse(endTimeStr, dateTimeFormatter)
    }

    data class OAuthStatus(
        @SerializedName("facebook") val facebook: OAuthStatusDetail = OAuthStatusDetail(),
        @SerializedName("kakao") val kakao: OAuthStatusDetail = OAuthStatusDetail(),
        @SerializedName("email") val email: OAuthStatusDetail = OAuthStatusDetail(),
        @SerializedName("phone") val phone: OAuthStatusDetail = OAuthStatusDetail(),
        @SerializedName("order") private val order: List<String> = listOf()
    ) {
        /**
         * Copies order and removes hidden providers, so [kakao, email] with email hidden gives
         * [kakao]; remove drops only the first occurrence.
         */
        val oAuthOrder: List<String>
            get() =
                order.toMutableList().also {
                    if (!facebook.isVisible) it.remove("facebook")
                    if (!kakao.isVisible) it.remove("kakao")
                    if (!email.isVisible) it.remove("email")
                    if (!phone.isVisible) it.remove("phone")
                }

        data class OAuthStatusDetail(
            @SerializedName("is_visible") val isVisible: Boolean = true
        )
    }

    companion object {
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("a hh:mm:ss", Locale.US)
    }
}
