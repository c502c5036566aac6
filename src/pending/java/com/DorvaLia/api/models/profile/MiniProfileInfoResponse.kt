/*
 * Binds MiniProfileInfo as the type argument of BaseModelV2, adding no members.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2

import profileinfo.MiniProfileInfo

class MiniProfileInfoResponse : BaseModelV2<MiniProfileInfo>()
