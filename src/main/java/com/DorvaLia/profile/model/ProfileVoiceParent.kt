/*
 * Fixes BaseModelV2's type argument to ProfileVoice as a concrete class.
 */
package com.DorvaLia.profile.model

import com.norlanor.dorvalia.data.entity.BaseModelV2

class ProfileVoiceParent : BaseModelV2<ProfileVoice>()
