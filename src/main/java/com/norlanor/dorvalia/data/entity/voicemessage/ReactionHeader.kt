/*
 * Places a titled header among MyVoiceMessageData entries, carrying only its title.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

data class ReactionHeader(val title: String): MyVoiceMessageData()
