/*
 * Gives the BaseModelV2 wrapper whose payload is CsCategories a shorter name.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.norlanor.dorvalia.data.entity.BaseModelV2

typealias CsCategoryResponse = BaseModelV2<CsCategories>
