/*
 * Holds one profile question with its answers; Gson maps the JSON keys named in the annotations,
 * and Parcelize lets it travel between Android components.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Intro(
    @SerializedName("idx")
    val order: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answers: List<String>,
    var isLastItem: Boolean = false,
) : Hashable, Parcelable {

    /**
     * Answer hashes come first in list order, then order and question, so reordering answers
     * changes the result.
     */
    override fun hashedValue(): List<Int> {
        return answers
            .map { HashHelper.hashString(it) } + listOf(
            HashHelper.hashInt(order),
            HashHelper.hashString(question)
        )
    }
}
