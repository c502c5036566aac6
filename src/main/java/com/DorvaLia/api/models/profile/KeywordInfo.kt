/*
 * Binds the generic BaseModelV2 wrapper to Keywords as its type argument.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profile.Keywords

class KeywordInfo : BaseModelV2<Keywords>()
