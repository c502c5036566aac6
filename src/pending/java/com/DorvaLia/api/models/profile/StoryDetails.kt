/*
 * Holds one page of a user's story details, parsed by Gson: the summary, the paging fields and the
 * story items.
 */
package com.DorvaLia.api.models.profile

import com.google.gson.annotations.SerializedName
import hashing.Hashable
import hashing.HashHelper

data class StoryDetails(
    @SerializedName("summary")
    val storySummary:StoryDetailSummary,
    @SerializedName("last_story_idx")
    val lastStoryIdx: Int = 0,
    @SerializedName("more_page")
    val hasMorePage: Boolean,
    @SerializedName("stories_count")
    val storyCount: Int,
    @SerializedName("stories")
    val stories: List<StoryDetailItem>
) : Hashable {
    /**
     * After the summary's hashObject result and three paging values, each item enters through its
     * data-class hashCode, not through its own hashedValue.
     */
    override fun hashedValue(): List<Int> =
        (listOf(
            HashHelper.hasher.hashObject(storySummary), lastStoryIdx, HashHelper.hasher.hashBoolean(hasMorePage), storyCount
        ) + stories.map { it.hashCode() })
}
