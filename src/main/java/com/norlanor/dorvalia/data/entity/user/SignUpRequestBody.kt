/*
 * Carries the sign-up payload as a Gson-mapped object: each property's JSON key comes from its
 * SerializedName annotation, not its Kotlin name, so properties can be renamed without changing
 * the wire format, while editing an annotation string changes the key that is sent.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Only smoking and the two terms lists are non-null, so callers must always supply them. Every
 * other field may be null, and default Gson settings leave null properties out of the JSON instead
 * of writing null. Key casing is mixed, for example profileImages against body_type.
 */
data class SignUpRequestBody(
        @SerializedName("religion") val religion: Int?,
        @SerializedName("style") val style: Int?,
        @SerializedName("college") val college: String?,
        @SerializedName("location_version") val locationVersion: String?,
        @SerializedName("location") val location: Int?,
        @SerializedName("birthday") val birthday: String?,
        @SerializedName("profileImages") val profileImages: List<String>?,
        @SerializedName("body_type") val body_type: Int?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("mbti") val mbti: String?,
        @SerializedName("graduate") val graduate: String?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("fb_token") val fb_token: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("fb_id") val fb_id: String?,
        @SerializedName("job") val job: String?,
        @SerializedName("signup_from") val signup_from: String?,
        @SerializedName("gender") val gender: Int?,
        @SerializedName("workplace") val workplace: String?,
        @SerializedName("height") val height: Int?,
        @SerializedName("phone") val phone: PhoneRequestBody?,
        @SerializedName("drinking") val drinking: Int?,
        @SerializedName("smoking") val smoking: Int,
        @SerializedName("ad_id") val ad_id: String?,
        @SerializedName("kakao_id") val kakao_id: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("sns_type") val sns_type: Int?,
        @SerializedName("invitedby") val invitedby: String?,
        @SerializedName("agree_terms_list") val agree_terms_list: List<String>,
        @SerializedName("disagree_terms_list") val disagree_terms_list: List<String>,
        @SerializedName("airbridge_uuid") val airbridgeUuid: String?
) {
    // Serialized as a nested object under the phone key.
    data class PhoneRequestBody(
            @SerializedName("full_number") val full_number: String?,
            @SerializedName("country_code") val country_code: String?
    )
}
