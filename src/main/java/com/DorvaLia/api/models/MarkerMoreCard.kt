/*
 * Gson model holding a title and a list of new user cards, both non-nullable in Kotlin.
 */
package com.DorvaLia.api.models

import com.DorvaLia.api.models.card.UserCard
import com.google.gson.annotations.SerializedName

data class MarkerMoreCard(
    @SerializedName("more_title")
    val moreTitle: String,
    @SerializedName("new_cards")
    val newCards: List<UserCard>,
)
