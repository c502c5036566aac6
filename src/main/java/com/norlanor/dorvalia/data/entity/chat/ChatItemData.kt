/*
 * Holds one chat entry as Gson maps it from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.norlanor.dorvalia.data.entity.chat

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModel

data class ChatItemData (
        @SerializedName("type")     val type : Int,
        @SerializedName("idx")      val chatIdx : Int,
        @SerializedName("text")     val text : String,
        @SerializedName("time")     val time : String,
        @SerializedName("timestamp")val timestamp : Double = Double.NaN,
        @SerializedName("subject")  val subject : String,
        @SerializedName("top_title") val topTitle : String,
        @SerializedName("top_content") val topContent : String
) : BaseModel()
