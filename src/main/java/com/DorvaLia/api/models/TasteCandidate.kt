/*
 * Gson model for one candidate: an index, a float score, a description read from info and a
 * thumbnail URL.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class TasteCandidate(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("score")
    val score: Float,
    @SerializedName("info")
    val desc: String,
    @SerializedName("thumbnail")
    val iconUrl: String
) : BaseModel()
