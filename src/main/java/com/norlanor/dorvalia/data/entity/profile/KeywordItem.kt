/*
 * Holds one keyword entry that Gson reads from the name, id, matched and category fields and
 * Parcelize makes parcelable, and turns that entry into a list of per-field hashes for Hashable.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("matched")
    var isMatched: Boolean,
    @SerializedName("category")
    val category: String,
) : Hashable, Parcelable {

    /**
     * The mutable isMatched is hashed too, so flipping it after hashing yields a different
     * hashedValue.
     */
    override fun hashedValue(): List<Int> {
        // Each field adds one entry, so the list always has four elements, in constructor order.
        return listOf(
            HashHelper.hashString(name),
            HashHelper.hashString(id),
            HashHelper.hashBoolean(isMatched),
            HashHelper.hashString(category)
        )
    }
}
