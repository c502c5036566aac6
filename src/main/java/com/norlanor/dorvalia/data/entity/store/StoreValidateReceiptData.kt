/*
 * Carries a receipt validation result read from JSON: a granted candy count, an optional product,
 * an already-granted flag and an optional message.
 */
package com.norlanor.dorvalia.data.entity.store

import com.google.gson.annotations.SerializedName

data class StoreValidateReceiptData(
    @SerializedName("granted_candy")
    val grantedCandy: Int,
    @SerializedName("product")
    val product: StoreGrantedProduct? = null,
    @SerializedName("already_granted")
    val alreadyGranted: Boolean,
    @SerializedName("message")
    val message: String? = null
)
