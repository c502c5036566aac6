/*
 * Gson models for the people-around tab's JSON response, with each Kotlin property bound to its
 * JSON key by SerializedName. PeopleAroundLiveList is the root: it holds pages of
 * PeopleAroundResult, and each page holds a list of User. Alongside the pages it holds the Points,
 * the RemainFreeCheckin quota, the Status options and an optional PermissionAlertData. Apart from
 * the isCharge getter, the classes only carry data.
 */
package com.norlanor.data.peoplearound.entity

import com.DorvaLia.api.models.SnackBar
import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own and only groups the nested models under one name.
 */
class PeopleAroundEntity{

    /**
     * 주변사람 tab live entry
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

    /**
     * Filled from the "alert" object, and stays null on the list when that key is absent.
     */
    data class PermissionAlertData(
            @SerializedName("title")
            val title: String = "",

            @SerializedName("sub_title")
            val subTitle: String = "",

            @SerializedName("icon")
            val icon: String = ""
    )

    /**
     * One page entry, with its own retCode and remainFreeCheckin separate from the root list's;
     * remainFreeCheckin and snackbar have no defaults.
     */
    data class PeopleAroundResult(
            @SerializedName("address")
            val address: String = "",

            @SerializedName("checkin_idx")
            val checkinIdx: Int = 0,

            @SerializedName("remain_free_checkin")
            val remainFreeCheckin: RemainFreeCheckin,

            @SerializedName("ret_code")
            val retCode: Int = 0,

            @SerializedName("status")
            val status: String = "",

            @SerializedName("status_icon")
            val statusIcon: String = "",

            @SerializedName("users")
            val users: List<User> = listOf(),

            @SerializedName("snackbar")
            val snackbar: SnackBar?
    )

    /**
     * One entry of statusList, keyed by identifier, with the icon and text to show.
     */
    data class Status(
            @SerializedName("icon")
            val icon: String = "",

            @SerializedName("identifier")
            val identifier: String = "",

            @SerializedName("text")
            val text: String = ""
    )

    /**
     * One person in a page's users list; didOpen is the only property without a default.
     */
    data class User(
            @SerializedName("checkin_time")
            val checkinTime: String = "",

            @SerializedName("did_open")
            val didOpen: Boolean,

            @SerializedName("distance")
            val distance: String = "",

            @SerializedName("idx")
            val idx: Int = 0,

            @SerializedName("info")
            val info: String = "",

            @SerializedName("nickname")
            val nickname: String = "",

            @SerializedName("photo_url")
            val photoUrl: String = "",

            @SerializedName("status")
            val status: String = "",

            @SerializedName("status_icon")
            val statusIcon: String = ""
    )

    /**
     * Three point amounts keyed message, more and profile, each 0 when not given.
     */
    data class Points(
            @SerializedName("message")
            val message: Int = 0,

            @SerializedName("more")
            val more: Int = 0,

            @SerializedName("profile")
            val profile: Int = 0
    )

    /**
     * Free check-in quota; remainTime is a Long while resetAt is an Int.
     */
    data class RemainFreeCheckin(
            @SerializedName("remain_count")
            val remainCount: Int = 0,

            @SerializedName("remain_time")
            val remainTime: Long = 0,

            @SerializedName("reset_at")
            val resetAt: Int = 0,

            @SerializedName("more_available")
            val moreAvailable: Boolean = true
    ) {
        // Reads only remainCount: 0 or -1 gives true and 3 gives false, whatever moreAvailable and
        // resetAt hold.
        val isCharge: Boolean
            get() = remainCount <= 0
    }

}
