/*
 * Describes one voice clip entry, an index and a path, read from JSON. It can be passed as a
 * Parcelable and is compared by hashing idx, then path.
 */
package com.DorvaLia.api.models.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voice(
    @SerializedName("idx")
     val idx: Int,
    @SerializedName("path")
     val path: String
) : Parcelable, Hashable {
    override fun hashedValue(): List<Int> {
        return listOf(
            HashHelper.hashInt(idx),
            HashHelper.hashString(path)
        )
    }
}
