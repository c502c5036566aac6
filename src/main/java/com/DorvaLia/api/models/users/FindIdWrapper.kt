/*
 * Fixes BaseModelV2's type argument to FindId in a named subclass.
 */
package com.DorvaLia.api.models.users

import com.norlanor.dorvalia.data.entity.BaseModelV2

class FindIdWrapper: BaseModelV2<FindId>()
