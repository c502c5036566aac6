/*
 * Gson model of a profile's basic fields, where several attributes are Int or List<Int> values,
 * while the nested texts object holds String fields under the same keys age, location, body_type,
 * style, religion, smoking and drinking.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so BaseInfos() yields zeros, empty strings, an empty style list
 * and an empty BaseInfoTexts.
 */
data class BaseInfos(
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("location") val location: Int = 0,
    @SerializedName("job") val job: String = "",
    @SerializedName("workplace") val workplace: String = "",
    @SerializedName("college") val college: String = "",
    @SerializedName("height") val height: Int = 0,
    @SerializedName("body_type") val bodyType: Int = 0,
    @SerializedName("style") val style: List<Int> = listOf(),
    @SerializedName("religion") val religion: Int = 0,
    @SerializedName("mbti") val mbti: String = "",
    @SerializedName("mbti_report_url") val mbtiReportUrl: String? = null,
    @SerializedName("smoking") val smoking: Int = 0,
    @SerializedName("drinking") val drinking: Int = 0,
    @SerializedName("texts") val texts: BaseInfoTexts = BaseInfoTexts(),
)
