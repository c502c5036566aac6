/*
 * Bundles voice info with its profile voice so the pair can be passed as a Parcelable and hashed
 * as two entries, info first and data second.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable
import com.DorvaLia.profile.model.ProfileVoice
import hashing.Hashable
import hashing.HashHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceWrappingData(
    val voiceInfo: VoiceInfo,
    val voiceData: ProfileVoice
) : Hashable, Parcelable {
    override fun hashedValue() = listOf(
        HashHelper.hashObject(voiceInfo),
        HashHelper.hashObject(voiceData)
    )
}
