/*
 * Carries a current and a maximum count, both zero when absent.
 */
package com.DorvaLia.api.models.rateuser

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("now")
    val now: Int = 0,
    @SerializedName("max")
    val max: Int = 0
)
