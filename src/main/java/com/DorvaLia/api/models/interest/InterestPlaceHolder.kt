/*
 * Typed BaseModelV2 subclass whose payload is a PlaceHolder.
 */
package com.DorvaLia.api.models.interest

import com.norlanor.dorvalia.data.entity.BaseModelV2

class InterestPlaceHolder : BaseModelV2<PlaceHolder>()
