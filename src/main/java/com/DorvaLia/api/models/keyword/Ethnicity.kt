/*
 * Pairs an ethnicity label with its integer code; the code defaults to -1 and the label to an
 * empty string.
 */
package com.DorvaLia.api.models.keyword

import com.google.gson.annotations.SerializedName

data class Ethnicity(
        @SerializedName("ethnicity")
        val ethnicity: String = "",

        @SerializedName("code")
        val code: Int = -1
)
