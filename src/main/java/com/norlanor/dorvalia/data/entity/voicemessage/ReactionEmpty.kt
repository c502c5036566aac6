/*
 * Marks an empty reaction state among MyVoiceMessageData entries, with optional text.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

data class ReactionEmpty(val text: String?): MyVoiceMessageData()
