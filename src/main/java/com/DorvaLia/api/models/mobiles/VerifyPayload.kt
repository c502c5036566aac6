/*
 * Gson maps a JSON object with msg and a nested product onto this class.
 */
package com.DorvaLia.api.models.mobiles

import com.DorvaLia.api.models.BaseModel
import com.google.gson.annotations.SerializedName

data class VerifyPayload(
    @SerializedName("msg")
    val message: String,
    @SerializedName("product")
    val product: Product,
) : BaseModel()
