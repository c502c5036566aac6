/*
 * Holds a verification session's pin id, country code, phone number, Type and pin length, and is
 * Java-serializable.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyCode(
    @SerializedName("is_verify_process") val isVerifyProcess: Boolean,
    @SerializedName("pin_id") val pinId: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("type") val type: Type? = Type.INFO_BIP,
    @SerializedName("pin_length") val pinLength: Int? = 4
) : Serializable {
    enum class Type(val value: Int) {
        @SerializedName("0")
        INFO_BIP(0),
        @SerializedName("1")
        FIREBASE(1)
    }
}
