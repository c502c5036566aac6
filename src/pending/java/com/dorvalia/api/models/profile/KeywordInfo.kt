package com.DorvaLia.api.models.profile

import com.DorvaLia.api.models.BaseModelV2

/**
 * Binds BaseModelV2 to Keywords and adds no members of its own.
 */
class KeywordInfo : BaseModelV2<Keywords>()
