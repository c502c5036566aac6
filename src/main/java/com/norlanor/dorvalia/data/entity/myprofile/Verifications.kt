/*
 * Holds two verification flags read by Gson, both false by default.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

data class Verifications(
    @SerializedName("real")
    val real: Boolean = false,
    @SerializedName("facebook")
    val facebook: Boolean = false
) {
    /**
     * True if either flag is set; it is a getter, not a JSON field.
     */
    val isVisible: Boolean get() = real || facebook
}
