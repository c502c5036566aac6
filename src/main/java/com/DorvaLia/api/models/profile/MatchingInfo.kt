/*
 * Binds the generic BaseModelV2 wrapper to Matching as its type argument.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profile.Matching

class MatchingInfo : BaseModelV2<Matching>()
