/*
 * Wraps one link string from the link key; not a BaseModel.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName

data class RefundData(
    @SerializedName("link") val link: String
)
