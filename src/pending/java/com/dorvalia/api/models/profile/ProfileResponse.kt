package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.BaseModelV2

/**
 * Fixes BaseModelV2's type argument to Profile so Gson can read the payload type.
 */
class ProfileResponse : BaseModelV2<Profile>()
