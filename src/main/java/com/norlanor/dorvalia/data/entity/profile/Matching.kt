/*
 * Holds a matching profile's popularity and ideal-rate figures, each with its candy count, plus
 * rival info, where Gson maps the snake-case keys. nickname and userIdx are mutable and have no
 * serialized names.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Matching(
    @SerializedName("other_popularity")
    val popularity: Int,
    @SerializedName("show_popularity_point")
    val popularityCandyCount: Int,
    @SerializedName("ideal_rate")
    val idealRate: Int,
    @SerializedName("show_ideal_rate_point")
    val idealRateCandyCount: Int,
    @SerializedName("rival_info")
    val rival: Rival,
    var nickname: String?,
    var userIdx: Int
) : Hashable, Parcelable {

    /**
     * The four counts go in unhashed, followed by a single entry for the whole rival, so nickname
     * and userIdx never affect the result.
     */
    override fun hashedValue(): List<Int> {
        return listOf(
            popularity,
            popularityCandyCount,
            idealRate,
            idealRateCandyCount
        )
            .toMutableList()
            .apply { add(HashHelper.hashHashable(rival)) }
    }
}
