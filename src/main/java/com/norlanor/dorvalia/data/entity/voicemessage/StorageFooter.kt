/*
 * Footer entry of VoiceStorageData, holding a tooltip string that may be null.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

data class StorageFooter(val toolTip: String?): VoiceStorageData()
