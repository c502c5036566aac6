/*
 * Follow-up card block mapped by Gson: a heading plus newly delivered user cards.
 */
package com.norlanor.dorvalia.data.entity.marker

import com.google.gson.annotations.SerializedName

data class MarkerMoreCard(
    @SerializedName("more_title")
    val moreTitle: String,
    @SerializedName("new_cards")
    val newCards: List<UserCard>
)
