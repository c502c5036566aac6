package com.norlanor.data.setting.entity

/**
 * @property countryCode 국가 코드
 * @property adId advertising id
 * @property fullNumber 전체 번호
 * */
data class PhoneNumberRequest(
    val adId: String?,
    val countryCode: String,
    val fullNumber: String
)
