/*
 * Holds verification data mapped from JSON: a process flag, a pin id, a country code and a phone
 * number, and implements java.io.Serializable.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VerifyCode(
    @SerializedName("is_verify_process")
    val isVerifyProcess: Boolean,

    @SerializedName("pin_id")
    val pinId: String,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("phone_number")
    val phoneNumber: String
) : Serializable
