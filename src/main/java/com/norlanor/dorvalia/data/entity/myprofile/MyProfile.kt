/*
 * Gson model of the user's own profile, nesting warnings, verification, photos, base and detail
 * infos, voice, photo books and keywords under their JSON keys. Every property has a default, so
 * Kotlin generates a no-arg constructor and a key missing from the JSON keeps its default.
 */
package com.norlanor.dorvalia.data.entity.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys, such as selfIntroduction for myintro, so renaming a
 * property leaves the JSON unchanged while its SerializedName value stays. photoBookCount comes
 * from its own key, not from photoBooks.size.
 */
data class MyProfile(
    @SerializedName(value = "user_idx")
    val userIdx: Int = 0,
    @SerializedName(value = "completeness")
    val completeness: Int = 0,
    @SerializedName(value = "cs_chat_url")
    val csChatUrl: String = "",
    @SerializedName(value = "warnings")
    val warnings: ProfileWarnings = ProfileWarnings(),
    @SerializedName(value = "verified_list")
    val verifiedList: VerifiedList = VerifiedList(),
    @SerializedName(value = "photos")
    val photos: List<PhotoInfo> = listOf(),
    @SerializedName(value = "last_accepted_photos")
    val lastAcceptedPhotos: List<String> = listOf(),
    @SerializedName(value = "blocked_photos")
    val blockedPhotos: List<String> = listOf(),
    @SerializedName(value = "myintro")
    val selfIntroduction: String = "",
    @SerializedName(value = "base_infos")
    val baseInfos: BaseInfos = BaseInfos(),
    @SerializedName(value = "voice")
    val voice: Voice = Voice(),
    @SerializedName(value = "photobook_count")
    val photoBookCount: Int = 0,
    @SerializedName(value = "photobooks")
    val photoBooks: List<PhotoBook> = listOf(),
    @SerializedName(value = "detail_infos")
    val detailInfos: List<DetailInfo> = listOf(),
    @SerializedName(value = "keywords")
    val keywords: List<String> = listOf()
)
