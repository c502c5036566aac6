/*
 * Gson-mapped candidate entry, with an id, a thumbnail string and a json string, listed by
 * ChatMetadataSend.
 */
package com.norlanor.data.chat.entity

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class ChatMetadataCandidates(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("json") val json: String
) : BaseModel()
