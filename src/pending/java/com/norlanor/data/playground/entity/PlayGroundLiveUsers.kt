/*
 * PlayGround entry holding the MainLiveUser cards read from the cards key, empty by default.
 */
package com.norlanor.data.playground.entity

import com.google.gson.annotations.SerializedName
import com.norlanor.data.home.entity.MainLiveUser

data class PlayGroundLiveUsers(
    @SerializedName("cards")val cardList: List<MainLiveUser> = emptyList()
) : PlayGround()
