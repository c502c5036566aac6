/*
 * Maps the JSON "candy" field to an Int, which defaults to 0.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import com.google.gson.annotations.SerializedName

data class ProfileCandy(
    @SerializedName("candy")
    val candy: Int = 0
)
