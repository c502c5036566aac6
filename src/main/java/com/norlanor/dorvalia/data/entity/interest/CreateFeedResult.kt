/*
 * Gson maps the snackbar and feed_idx keys into two nullable fields, either of which may be null.
 */
package com.norlanor.dorvalia.data.entity.interest

import com.google.gson.annotations.SerializedName

data class CreateFeedResult(
    @SerializedName("snackbar") val snackBar: SnackBar?,
    @SerializedName("feed_idx") val feedIdx: Int?
)
