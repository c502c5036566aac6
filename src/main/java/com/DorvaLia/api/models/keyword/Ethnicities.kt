/*
 * Holds the list of Ethnicity entries read from the "ethnicities" key, defaulting to an empty
 * list, as a BaseModelV2 typed to itself.
 */
package com.DorvaLia.api.models.keyword

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.google.gson.annotations.SerializedName

data class Ethnicities(
        @SerializedName("ethnicities")
        val ethnicities: List<Ethnicity> = emptyList()
) : BaseModelV2<Ethnicities>()
