/*
 * Gson-mapped PlayGround variant that groups PlayGroundPost entries under a title, with a title
 * colour and an optional label.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundPostContainer(

    var viewType: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("title_color")
    val titleColor: String,

    @SerializedName("label")
    val label: PlayGroundItemLabel?,

    @SerializedName("posts")
    val posts: List<PlayGroundPost>

) : PlayGround()
