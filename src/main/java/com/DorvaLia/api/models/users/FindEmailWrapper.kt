/*
 * Gives BaseModelV2 a concrete subclass whose type parameter is fixed to FindEmail.
 */
package com.DorvaLia.api.models.users

import com.norlanor.dorvalia.data.entity.BaseModelV2

class FindEmailWrapper : BaseModelV2<FindEmail>()
