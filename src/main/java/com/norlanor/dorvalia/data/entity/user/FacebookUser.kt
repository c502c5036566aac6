/*
 * Holds a user profile that Gson reads from or writes to JSON, with each snake_case key mapped to
 * a camelCase property through SerializedName. Nested Keywords and Friends objects and a list of
 * photo URLs carry the structured parts.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can then build
 * the object, and keys missing from the JSON keep empty strings, zeros, empty lists or empty
 * nested objects.
 */
data class FacebookUser(
    @SerializedName("birthday")
    val birthday: String = "",
    @SerializedName("graduate_open")
    val graduateOpen: Int = 0,
    @SerializedName("keywords")
    val keywords: Keywords = Keywords(),
    @SerializedName("college_open")
    val collegeOpen: Int = 0,
    @SerializedName("workplace_open")
    val workplaceOpen: Int = 0,
    @SerializedName("friends")
    val friends: Friends = Friends(),
    @SerializedName("photo_urls")
    val photoUrls: List<String> = emptyList(),
    @SerializedName("religion")
    val religion: Int = 0,
    @SerializedName("token")
    val token: String = "",
    @SerializedName("relationship_status")
    val relationshipStatus: Int = 0,
    @SerializedName("blood_type")
    val bloodType: Int = 0,
    @SerializedName("height_open")
    val heightOpen: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("location")
    val location: Int = 0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("height")
    val height: Int = 0
)
