/*
 * VoiceStorageData subtype that carries only a header title.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

/**
 * title has no SerializedName mapping, unlike the other entities.
 */
data class LikeVoiceHeader(
    val title: String
): VoiceStorageData()
