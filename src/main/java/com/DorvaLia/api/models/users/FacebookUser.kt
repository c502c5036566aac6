/*
 * Gson model of a user profile, with each Kotlin property bound to its snake_case JSON key through
 * @SerializedName. Many attributes, such as religion, location and blood type, are held as Int
 * codes rather than text.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, which Gson
 * uses, so keys missing from the JSON keep these empty values instead of null.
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
