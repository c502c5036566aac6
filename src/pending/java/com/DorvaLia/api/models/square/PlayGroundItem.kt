/*
 * Gson-mapped PlayGround variant for one square entry, carrying display text, links, colour,
 * readiness, priority, badge, label, remaining time and an image label. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and JSON keys
 * missing from a response keep these defaults.
 */
package com.DorvaLia.api.models.square

import com.google.gson.annotations.SerializedName

data class PlayGroundItem(

    @SerializedName("idx")
    val idx: Int = 0,

    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("name")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("arrow_url")
    val arrowUrl: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("is_ready")
    val isReady: Boolean = false,

    @SerializedName("priority")
    val priority: Int = 0,

    @SerializedName("is_badge")
    val isBadge: Boolean = false,

    @SerializedName("label")
    val label: PlayGroundItemLabel? = null,

    @SerializedName("remain_time")
    val remainTime: Long = 0L,

    @SerializedName("image_label")
    val imageLabelUrl: String? = null

) : PlayGround()
