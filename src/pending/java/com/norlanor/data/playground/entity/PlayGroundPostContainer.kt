/*
 * Gson-mapped section of titled posts with a title color and optional label, where each
 * PlayGroundPost in posts is one item.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName

data class PlayGroundPostContainer(
    var viewType: String?,
    @SerializedName("title")val title: String,
    @SerializedName("title_color")val titleColor: String,
    @SerializedName("label")val label: PlayGroundItemLabel?,
    @SerializedName("posts")val posts: List<PlayGroundPost>,
) : PlayGround()
