/*
 * Carries an evaluation score, a recommendation message, recommended users and two mutable fields,
 * mapped from JSON by Gson and moved through Parcels. Writing and reading follow one fixed order,
 * with the user list stored as a count followed by each user's fields.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable

data class Evaluation(
    @SerializedName("evaluation_score")
    val evaluationScore: Int,
    @SerializedName("recommend_message")
    val recommendMessage: String,
    @SerializedName("users")
    val recommendUsers: List<RecommendUser>,
    var userIdx: Int,
    var fromUpdatedEvaluation: Boolean = false
) : Parcelable,
    Hashable {

    /**
     * Any score above zero counts as evaluated; zero or negative means not evaluated.
     */
    fun isEvaluated(): Boolean {
        return evaluationScore > 0
    }

    /**
     * Score and userIdx go in unhashed, and each user adds one int between the message and
     * userIdx. For example, two users give 2 + 2 + 2 = 6 entries.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            evaluationScore,
            HashHelper.hashString(recommendMessage)
        ) + recommendUsers.map { HashHelper.hashHashable(it) } +
            listOf(
                userIdx,
                HashHelper.hashBoolean(fromUpdatedEvaluation)
            )
    }

    companion object CREATOR : Parcelable.Creator<Evaluation> {
        override fun createFromParcel(parcel: Parcel): Evaluation {
            return Evaluation(
                parcel.readInt(),
                parcel.readString()!!,
                List(parcel.readInt()) {
                    RecommendUser.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Evaluation?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(evaluationScore)
        out.writeString(recommendMessage)
        // The size goes first so createFromParcel knows how many users follow.
        out.writeInt(recommendUsers.size)
        recommendUsers.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(userIdx)
        // The flag is written as 1 or 0 to match the `readInt() != 0` check.
        out.writeInt(if (fromUpdatedEvaluation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
