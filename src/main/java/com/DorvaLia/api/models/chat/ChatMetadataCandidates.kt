/*
 * Gson-mapped record of one candidate, holding its id, a thumbnail string and a json string.
 */
package com.DorvaLia.api.models.chat

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataCandidates(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("json") val json: String
) : BaseModel()
