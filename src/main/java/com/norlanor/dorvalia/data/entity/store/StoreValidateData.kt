/*
 * Pairs an oid with an item, each read from the JSON key of the same name.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreValidateData(
    @SerializedName("oid")
    val oid: String,
    @SerializedName("item")
    val item: String
)
