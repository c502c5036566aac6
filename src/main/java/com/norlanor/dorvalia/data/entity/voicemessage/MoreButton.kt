/*
 * Builds the paging entry for voice lists. Each getMoreButton overload maps one pagination kind to
 * its own Type and fills only the matching page field, leaving the other null.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

import com.norlanor.dorvalia.data.entity.voice.NextIdxTypePagination
import com.norlanor.dorvalia.data.entity.voice.TimeOffsetTypePagination

data class MoreButton(
    val type: Type,
    val badgeText: String? = null,
    val timeOffsetPage: TimeOffsetTypePagination? = null,
    val nextIdxPage: NextIdxTypePagination? = null
) : VoiceStorageData() {

    companion object {
        @JvmStatic
        fun getMoreButton(pagination: TimeOffsetTypePagination?, badgeText: String? = null): MoreButton? {
            // A null pagination or a limit of zero or below gives no button, so a limit of 0
            // returns null and the caller adds no entry.
            if (pagination == null || pagination.limit <= 0) {
                return null
            }
            return MoreButton(type = Type.MY_VOICE_MORE, badgeText = badgeText, timeOffsetPage = pagination)
        }

        @JvmStatic
        fun getMoreButton(pagination: NextIdxTypePagination?, badgeText: String? = null): MoreButton? {
            if (pagination == null || pagination.limit <= 0) {
                return null
            }
            return MoreButton(type = Type.LIKE_VOICE_MORE, badgeText = badgeText, nextIdxPage = pagination)
        }
    }

    /**
     * When built through getMoreButton, MY_VOICE_MORE comes with timeOffsetPage set and
     * LIKE_VOICE_MORE with nextIdxPage set.
     */
    enum class Type {
        MY_VOICE_MORE,
        LIKE_VOICE_MORE
    }
}
