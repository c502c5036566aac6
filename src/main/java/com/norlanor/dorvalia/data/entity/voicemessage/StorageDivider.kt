/*
 * Divider entry of VoiceStorageData; as an object, every use shares one instance.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

object StorageDivider: VoiceStorageData()
