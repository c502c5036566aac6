package com.norlanor.dorvalia.data.entity.fieldcheck

import com.google.gson.annotations.SerializedName

/*
{
    "valid": true,
    "msg": ""
}
 */

data class CheckText(
        @SerializedName("valid") val valid: Boolean = false
        , @SerializedName("msg") val msg: String = ""
)
