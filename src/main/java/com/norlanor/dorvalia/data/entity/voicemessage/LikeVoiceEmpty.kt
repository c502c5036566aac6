/*
 * VoiceStorageData subtype used to show an empty liked-voice list.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

/**
 * Both texts are nullable and have no SerializedName mapping.
 */
data class LikeVoiceEmpty(
    val placeHolderMsg: String?,
    val placeHolderButtonText: String?
): VoiceStorageData()
