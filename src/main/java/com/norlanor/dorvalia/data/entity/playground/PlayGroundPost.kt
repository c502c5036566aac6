/*
 * A single post inside a PlayGroundPostContainer; it does not extend PlayGround, and all four
 * fields are non-null strings.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName

data class PlayGroundPost(
        @SerializedName("title")
        val title: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("photo")
        val photo: String,
        @SerializedName("url")
        val url: String
)
