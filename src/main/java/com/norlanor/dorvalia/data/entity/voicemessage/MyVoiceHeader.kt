/*
 * A header entry for a voice list that holds only its title text.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

data class MyVoiceHeader(
    val title: String
): VoiceStorageData()
