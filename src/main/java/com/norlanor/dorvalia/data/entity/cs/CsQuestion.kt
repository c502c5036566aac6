/*
 * Gson model of one question, with an integer "question_id" and its "label" text.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

data class CsQuestion(
    @SerializedName("question_id")
    val questionId: Int,
    @SerializedName("label")
    val label: String
)
