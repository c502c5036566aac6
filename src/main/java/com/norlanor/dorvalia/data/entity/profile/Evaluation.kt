/*
 * Carries a score, a message and a list of RecommendUser entries from the JSON response, and
 * flattens them into a Parcel so they can be rebuilt elsewhere. The list goes in as a count
 * followed by each user's own parcel data. CREATOR rebuilds it by reading that count and calling
 * RecommendUser.CREATOR that many times.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 프로필에 나올 정보들을 담고있는 클래스
// 'RecommendUser' 가 사용된다.
data class Evaluation(
        @SerializedName("evaluation_score")
        val evaluationScore: Int,
        @SerializedName("recommend_message")
        val recommendMessage: String,
        @SerializedName("users")
        val recommendUsers: List<RecommendUser>
) : Parcelable{
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Evaluation> = object : Parcelable.Creator<Evaluation> {
                        override fun createFromParcel(parcel: Parcel) = Evaluation(
                            parcel.readInt(),parcel.readString()!!,
                                mutableListOf<RecommendUser>().apply {
                                        // A count of 0 gives an empty list. Each user must read
                                        // back exactly the data it wrote, or every user after it
                                        // is misread.
                                        repeat(parcel.readInt()) { add(RecommendUser.CREATOR.createFromParcel(parcel)) }
                                }
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Evaluation>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(evaluationScore)
                dest.writeString(recommendMessage)
                // list size first, then each user
                dest.writeInt(recommendUsers.size)
                recommendUsers.forEach { it.writeToParcel(dest, flags) }
        }
}
