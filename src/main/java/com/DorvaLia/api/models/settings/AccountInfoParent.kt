/*
 * Binds the generic BaseModelV2 to an AccountInfoChild payload under one open class name that
 * others can subclass.
 */
package com.DorvaLia.api.models.settings

import com.norlanor.dorvalia.data.entity.BaseModelV2

open class AccountInfoParent : BaseModelV2<AccountInfoChild>()
