/*
 * Sealed root for StorageDivider and StorageFooter, so a when over it can be exhaustive.
 */
package com.norlanor.dorvalia.data.entity.voicemessage

sealed class VoiceStorageData
