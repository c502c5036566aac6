/*
 * Fixes BaseModelV2 to CheckText so callers can name one concrete type.
 */
package com.DorvaLia.api.models.fieldcheck

import com.norlanor.dorvalia.data.entity.BaseModelV2

class CheckTextWrapper : BaseModelV2<CheckText>()
