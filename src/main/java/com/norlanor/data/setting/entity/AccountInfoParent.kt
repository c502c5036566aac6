/*
 * Fixes the generic BaseModelV2 response wrapper to carry AccountInfoChild data.
 */
package com.norlanor.data.setting.entity

import com.norlanor.dorvalia.data.entity.BaseModelV2

open class AccountInfoParent : BaseModelV2<AccountInfoChild>()
