package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.BaseModelV2

/**
 * Binds BaseModelV2 to Matching and adds no members of its own.
 */
class MatchingInfo : BaseModelV2<Matching>()
