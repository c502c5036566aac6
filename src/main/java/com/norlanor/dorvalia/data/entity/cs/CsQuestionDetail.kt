/*
 * Gson-mapped detail of one support question: its answer and answer type, plus an optional landing
 * label and link.
 */
package com.norlanor.dorvalia.data.entity.cs

import com.google.gson.annotations.SerializedName

/**
 * Both landing fields are nullable, so a question may have no landing link.
 */
data class CsQuestionDetail(
    @SerializedName("question_id")
    val questionId: Int,
    @SerializedName("answer_type")
    val answerType: CsAnswerType,
    @SerializedName("answer")
    val answer: String,
    @SerializedName("landing_label")
    val landingLabel: String?,
    @SerializedName("landing_url")
    val landingUrl: String?,
    @SerializedName("landing_operator_warning")
    val landingOperatorWarning: Boolean = false,
)
