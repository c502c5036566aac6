/*
 * Gson model that pairs the candidate list read from data with a description.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class TasteCandidateList(
    @SerializedName("data")
    val candidates: List<TasteCandidate>,
    @SerializedName("description")
    val description: String
) : BaseModel()
