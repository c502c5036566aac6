/*
 * Gson-mapped page of people-around results: a check-in's address and index, its own free check-in
 * quota, return code and status, the listed users, and an optional snackbar.
 */
package com.DorvaLia.api.models.peoplearound

import com.DorvaLia.api.models.SnackBar
import com.google.gson.annotations.SerializedName

data class PeopleAroundResult(
    @SerializedName("address")
    val address: String,
    @SerializedName("checkin_idx")
    val checkinIdx: Int,
    @SerializedName("remain_free_checkin")
    val remainFreeCheckin: RemainFreeCheckin,
    @SerializedName("ret_code")
    val retCode: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_icon")
    val statusIcon: String,
    @SerializedName("users")
    val users: List<User>,
    @SerializedName("snackbar")
    val snackbar: SnackBar?,
)
