/*
 * A single shared instance that stands as a divider entry among MyVoiceMessageData items.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

object MyVoiceDivider: MyVoiceMessageData()
