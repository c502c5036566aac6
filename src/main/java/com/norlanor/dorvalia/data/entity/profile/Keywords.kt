/*
 * Holds a profile's keyword items with a matched count and a user index; Gson fills the annotated
 * fields, and hashedValue reduces the data to a list of ints.
 */
package com.norlanor.dorvalia.data.entity.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hashing.HashHelper
import hashing.Hashable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Keywords(
    @SerializedName("matched_count")
    val matchedCount: Int,
    @SerializedName("keywords")
    val keywords: List<KeywordItem>,
    var userIdx: Int,
) : Hashable, Parcelable {

    /**
     * matchedCount and userIdx are appended as raw, unhashed ints after whatever
     * HashHelper.hashList yields for the keywords.
     */
    override fun hashedValue(): List<Int> {
        return HashHelper.hashList(keywords)
            .toMutableList()
            .apply { add(matchedCount) }
            .apply { add(userIdx) }
    }

    /**
     * Sorting by the negated flag works because false orders before true, and since sortedBy is
     * stable, items keep their relative order within each group.
     */
    private fun keywordList(): List<KeywordItem> {
        return keywords.sortedBy { !it.isMatched } // matched items first
    }
}
