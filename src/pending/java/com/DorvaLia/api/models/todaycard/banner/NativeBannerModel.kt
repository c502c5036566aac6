/*
 * Banner contract in which implementers supply a media type and shouldInputMargin derives from it.
 * It is false for FACE_CHAT, VOICE_MSG and VOICE_CHAT.
 */
package com.DorvaLia.api.models.todaycard.banner

import app.common.data.model.media.MediaType

interface NativeBannerModel {
    val mediaType: MediaType

    val shouldInputMargin: Boolean
        get() {
            return mediaType != MediaType.FACE_CHAT &&
                mediaType != MediaType.VOICE_MSG &&
                mediaType != MediaType.VOICE_CHAT
        }
}
