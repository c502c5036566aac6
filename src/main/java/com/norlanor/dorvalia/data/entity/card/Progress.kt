/*
 * Pair of now and max counters, both zero when the keys are omitted.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class Progress(@SerializedName("now") val now: Int = 0, @SerializedName("max") val max: Int = 0)
