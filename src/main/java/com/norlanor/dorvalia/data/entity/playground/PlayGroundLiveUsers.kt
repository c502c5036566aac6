/*
 * Live-user card list; with every parameter defaulted, Kotlin adds a no-arg constructor, so a
 * missing cards key gives an empty list.
 */
package com.norlanor.dorvalia.data.entity.playground

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.home.MainLiveUser

data class PlayGroundLiveUsers(
    @SerializedName("cards")
    val cardList: List<MainLiveUser> = emptyList()
) : PlayGround()
