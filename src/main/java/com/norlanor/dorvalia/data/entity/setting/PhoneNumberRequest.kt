/*
 * Carries a phone number with its country code and an optional adId.
 */
package com.norlanor.dorvalia.data.entity.setting

data class PhoneNumberRequest (
    val adId: String?,
    val countryCode: String,
    val fullNumber: String
)
