/*
 * Sealed base extended by MyVoiceDetail and MyVoiceDivider, so a when over its subclasses can be
 * exhaustive without an else.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

sealed class MyVoiceMessageData
