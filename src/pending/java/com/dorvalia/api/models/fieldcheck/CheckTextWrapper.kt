package com.DorvaLia.api.models.fieldcheck

import com.DorvaLia.api.models.BaseModelV2

/**
 * Subclassing with a concrete type argument keeps CheckText visible to Gson despite type erasure.
 */
class CheckTextWrapper : BaseModelV2<CheckText>()
