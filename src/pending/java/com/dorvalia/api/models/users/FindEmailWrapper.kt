package com.DorvaLia.api.models.users

import com.DorvaLia.api.models.BaseModelV2

/**
 * A BaseModelV2 that carries a FindEmail payload.
 */
class FindEmailWrapper : BaseModelV2<FindEmail>()
