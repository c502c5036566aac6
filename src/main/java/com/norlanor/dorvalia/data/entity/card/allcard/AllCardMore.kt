/*
 * Maps a JSON object's "cards" array and "more" flag to a list and a boolean.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import com.google.gson.annotations.SerializedName

data class AllCardMore(
    @SerializedName("cards") val cardList: List<AllCardToMeToYou> = listOf(),
    @SerializedName("more") val isMore: Boolean = false

)
