/*
 * Carries a filter's visibility and set state from JSON; isSet is a var, so it can change after
 * decoding.
 */
package com.norlanor.dorvalia.data.entity.card.allcard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllCardFilter(
  @SerializedName("visible") val isVisible: Boolean = false,
  @SerializedName("is_set") var isSet: Boolean = false
) : Parcelable
