/*
 * Gson-mapped post with title, nickname, photo and url; PlayGroundPostContainer holds a list of
 * these.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundPost(
    @SerializedName("title")val title: String,
    @SerializedName("nickname")val nickname: String,
    @SerializedName("photo")val photo: String,
    @SerializedName("url")val url: String,
)
