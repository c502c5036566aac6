/*
 * Specializes BaseModelV2 with Profile as its type argument and adds no members.
 */
package com.DorvaLia.api.models.profile

import com.norlanor.dorvalia.data.entity.BaseModelV2

class ProfileResponse : BaseModelV2<Profile>()
