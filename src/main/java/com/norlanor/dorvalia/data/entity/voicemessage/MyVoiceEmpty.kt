/*
 * An empty-list entry carrying an optional placeholder message to show.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

data class MyVoiceEmpty(
    val placeHolderMsg: String?
): VoiceStorageData()
