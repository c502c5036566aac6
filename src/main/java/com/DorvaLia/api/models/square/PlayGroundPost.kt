/*
 * Gson-mapped post with a title, nickname, photo and link; it does not extend PlayGround and is
 * used as an element of PlayGroundPostContainer.posts.
 */
package com.DorvaLia.api.models.square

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
