/*
 * Holds the profile keyword categories read from JSON, each as a list of DataItem entries under
 * the key named in its annotation.
 */
package com.norlanor.dorvalia.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Gson can then leave a
 * category that is missing from the JSON as an empty list instead of null.
 */
data class Keywords (
    @SerializedName("activities")
    val activities: List<DataItem> = listOf(),
    @SerializedName("interests")
    val interests: List<DataItem> = listOf(),
    @SerializedName("music")
    val music: List<DataItem> = listOf(),
    @SerializedName("books")
    val books: List<DataItem> = listOf(),
    @SerializedName("movies")
    val movies: List<DataItem> = listOf(),
    @SerializedName("television")
    val television: List<DataItem> = listOf(),
    @SerializedName("teams")
    val teams: List<DataItem> = listOf(),
    @SerializedName("inpiration")
    val inpiration: List<DataItem> = listOf(),
    @SerializedName("sports")
    val sports: List<DataItem> = listOf(),
    @SerializedName("likes")
    val likes: List<DataItem> = listOf()
)
