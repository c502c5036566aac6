/*
 * Models a nearby-people JSON response as Gson-mapped Kotlin data classes nested in one holder
 * class. PeopleAroundLiveList is the top level. It holds PeopleAroundResult pages, each with its
 * User list, plus Points, Status entries, RemainFreeCheckIn and an optional PermissionAlertData.
 * @SerializedName binds each property to a JSON key, so properties can be renamed but the strings
 * must match the keys the server sends.
 */
package com.norlanor.dorvalia.data.entity.peoplearound

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.interest.SnackBar

class PeopleAroundEntity {

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. A
     * key missing from the JSON then keeps its default; for example, a missing "pages" leaves an
     * empty list.
     */
    data class PeopleAroundLiveList(
        @SerializedName("do_auto_checkin")
        val doAutoCheckin: Boolean = false,
        @SerializedName("message_noti")
        val messageNoti: Boolean = false,
        @SerializedName("pages")
        val pages: List<PeopleAroundResult> = emptyList(),
        @SerializedName("points")
        val points:Points = Points(),
        @SerializedName("remain_free_checkin")
        val remainFreeCheckin: RemainFreeCheckIn = RemainFreeCheckIn(),
        @SerializedName("ret_code")
        val retCode: Int = 0,
        @SerializedName("status_list")
        val statusList: List<Status> = emptyList(),
        @SerializedName("alert")
        val permissionAlertData: PermissionAlertData? = null,
        @SerializedName("tab_badge")
        val tabBadge: Int = 0
    )

    /**
     * Each page carries its own RemainFreeCheckIn from its own "remain_free_checkin" key, separate
     * from the list-level one. snackbar stays null when the key is absent.
     */
    data class PeopleAroundResult(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("checkin_idx")
        val checkinIdx: Int = 0,
        @SerializedName("remain_free_checkin")
        val remainFreeCheckin: RemainFreeCheckIn = RemainFreeCheckIn(),
        @SerializedName("ret_code")
        val retCode: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("status_icon")
        val statusIcon: String = "",
        @SerializedName("users")
        val users: List<User> = emptyList(),
        @SerializedName("snackbar")
        val snackbar: SnackBar? = null
    )

    data class RemainFreeCheckIn(
        @SerializedName("remain_count")
        val remainCount: Int = 0,
        @SerializedName("remain_time")
        val remainTime: Long = 0L,
        @SerializedName("reset_at")
        val resetAt: Int = 0,
        @SerializedName("more_available")
        val moreAvailable:Boolean = true
    ) {
        // Returns true only when remainCount is exactly 0. A remain_count of 0 gives true, 2 gives
        // false, and a negative count also gives false. Because the default is 0, a response
        // without remain_count counts as charged.
        fun isCharge(): Boolean {
            return remainCount == 0
        }
    }

    data class Points(
        @SerializedName("message")
        val message: Int = 0,
        @SerializedName("more")
        val more: Int = 0,
        @SerializedName("profile")
        val profile: Int = 0
    )

    data class Status(
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("identifier")
        val identifier: String = "",
        @SerializedName("text")
        val text: String = ""
    )

    /**
     * info is the only nullable String in User, so callers must handle null even though the
     * default is "".
     */
    data class User(
        @SerializedName("checkin_time")
        val checkinTime: String = "",
        @SerializedName("did_open")
        val didOpen: Boolean = false,
        @SerializedName("distance")
        val distance: String = "",
        @SerializedName("idx")
        val idx: Int = 0,
        @SerializedName("info")
        val info: String? = "",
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
     * Filled from the list's "alert" key, which is nullable, so these strings exist only when the
     * server sends that object.
     */
    data class PermissionAlertData(
        @SerializedName("title")
        val title:String = "",
        @SerializedName("sub_title")
        val subTitle:String = "",
        @SerializedName("icon")
        val icon:String = ""
    )
}
