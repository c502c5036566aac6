/*
 * Gson model for one page of cards and whether more pages exist.
 */
package com.norlanor.data.card.entity.allcard

import com.google.gson.annotations.SerializedName

data class AllCardMore(@SerializedName("cards") val cardList: List<AllCardToMeToYou> = emptyList(),
                       @SerializedName("more") val isMore: Boolean = false)
