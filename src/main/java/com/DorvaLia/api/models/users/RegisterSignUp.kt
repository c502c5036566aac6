/*
 * Response model whose only field is a nullable token read from the "token" JSON key.
 */
package com.DorvaLia.api.models.users

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

class RegisterSignUp (
    @SerializedName("token")
    val token: String? = null
) : BaseModelV2<RegisterSignUp>()
