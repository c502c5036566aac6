/*
 * Declares a BaseModelV2 typed with PlaceHolder, adding no fields or constructor arguments.
 */
package com.norlanor.data.interest.entity

import com.norlanor.dorvalia.data.entity.BaseModelV2

class InterestPlaceHolder(

) : BaseModelV2<PlaceHolder>()
