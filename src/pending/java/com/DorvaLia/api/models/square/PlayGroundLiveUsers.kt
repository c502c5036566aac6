/*
 * Gson-mapped PlayGround variant holding live user cards read from the "cards" key; the list
 * defaults to empty.
 */
package com.DorvaLia.api.models.square

import com.DorvaLia.maintab.base.model.MainLiveUser
import com.google.gson.annotations.SerializedName

data class PlayGroundLiveUsers(

    @SerializedName("cards")
    val cardList: List<MainLiveUser> = emptyList()

) : PlayGround()
