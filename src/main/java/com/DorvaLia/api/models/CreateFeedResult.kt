/*
 * Gson model of a feed-creation response, holding an optional snackbar and an optional feed index.
 */
package com.DorvaLia.api.models

import com.google.gson.annotations.SerializedName

data class CreateFeedResult(
    @SerializedName("snackbar") val snackBar: SnackBar?,
    @SerializedName("feed_idx") val feedIdx: Int?,
)
