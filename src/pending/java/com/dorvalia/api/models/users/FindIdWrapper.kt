package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModelV2

/**
 * The concrete subclass keeps FindId as BaseModelV2's type argument despite erasure.
 */
class FindIdWrapper: BaseModelV2<FindId>()
