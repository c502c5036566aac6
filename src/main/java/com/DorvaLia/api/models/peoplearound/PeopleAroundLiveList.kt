/*
 * Gson-mapped response for the people-around list. It bundles result pages, point values, the free
 * check-in quota, status options, badge and flag values, and an optional permission alert.
 */
package com.DorvaLia.api.models.peoplearound

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults.
 */
data class PeopleAroundLiveList(
    @SerializedName("do_auto_checkin")
    val doAutoCheckin: Boolean = false,
    @SerializedName("message_noti")
    val messageNoti: Boolean = false,
    @SerializedName("pages")
    val pages: List<PeopleAroundResult> = listOf(),
    @SerializedName("points")
    val points: Points = Points(),
    @SerializedName("remain_free_checkin")
    val remainFreeCheckin: RemainFreeCheckin = RemainFreeCheckin(),
    @SerializedName("ret_code")
    val retCode: Int = 0,
    @SerializedName("status_list")
    val statusList: List<Status> = listOf(),
    @SerializedName("alert")
    val permissionAlertData: PermissionAlertData? = null,
    @SerializedName("tab_badge")
    val tabBadge: Int = 0
)
