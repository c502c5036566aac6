/*
 * Gson-mapped question list, made of guide text followed by the individual questions.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsQuestions(
    @SerializedName("guide")
    val guide: String,
    @SerializedName("questions")
    val questions: List<CsQuestion>
)
