/*
 * Flat Gson model of one user card: identity, age, job, location, verification flags, MBTI, photo
 * URL and a point count. Every field has a default, so keys that are absent from the JSON keep
 * those defaults.
 */
package com.norlanor.dorvalia.data.entity.card

import com.google.gson.annotations.SerializedName

data class RateUserCard(
  @SerializedName("user_idx") val userIdx: Int = 0,
  @SerializedName("nickname") val nickname: String = "",
  @SerializedName("age") val age: Int = 0,
  @SerializedName("modifier") val modifier: String = "",
  @SerializedName("job") val job: String = "",
  @SerializedName("location_str") val location: String = "",
  @field:SerializedName("real_verified") val isPhoneVerified: Boolean = false,
  @field:SerializedName("fb_verified") val isFacebookVerified: Boolean = false,
  @field:SerializedName("has_voice") val hasVoice: Boolean = false,
  @field:SerializedName("work_verified") val isWorkVerified: Boolean = false,
  @SerializedName("mbti") val mbti: String = "",
  @SerializedName("photo_url") val photoUrl: String = "",
  @field:SerializedName("is_new") val isNew: Boolean = false,
  @SerializedName("mp_point") val point: Int = 0
)
