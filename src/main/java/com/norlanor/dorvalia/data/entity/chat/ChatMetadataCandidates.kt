/*
 * Holds one candidate entry: an id, a thumbnail string, and a json field kept as a plain string
 * rather than parsed.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatMetadataCandidates (
        @SerializedName("id") val id : String,
        @SerializedName("thumbnail") val thumbnail : String,
        @SerializedName("json") val json : String
) : BaseModel()
