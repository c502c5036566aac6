/*
 * Gson login model: nullable token and user_idx strings, and a third_tab string defaulting to
 * empty.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

data class NormalLogin (
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("user_idx")
    val userIdx: String? = null,
    @SerializedName("third_tab")
    val thirdTab: String = ""
)
