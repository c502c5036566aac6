/*
 * Gson model grouping ten keyword categories, each a list of strings that defaults to empty.
 */
package com.DorvaLia.api.models.users

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key against the annotation value, not the property name, so the key
 * spelled inpiration must stay as written to be read.
 */
data class Keywords constructor(
    @SerializedName("activities")
    val activities: List<String> = listOf(),

    @SerializedName("interests")
    val interests: List<String> = listOf(),

    @SerializedName("music")
    val music: List<String> = listOf(),

    @SerializedName("books")
    val books: List<String> = listOf(),

    @SerializedName("movies")
    val movies: List<String> = listOf(),

    @SerializedName("television")
    val television: List<String> = listOf(),

    @SerializedName("teams")
    val teams: List<String> = listOf(),

    @SerializedName("inpiration")
    val inpiration: List<String> = listOf(),

    @SerializedName("sports")
    val sports: List<String> = listOf(),

    @SerializedName("likes")
    val likes: List<String> = listOf()
)
