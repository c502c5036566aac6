/*
 * Groups one page of stories for display: the owner's summary, paging fields and the list of
 * StoryDetailItem entries, all read by Gson.
 */
package com.norlanor.dorvalia.data.entity.profile

import com.google.gson.annotations.SerializedName

data class StoryDetails(@SerializedName("summary") val storySummary: StoryDetailSummary,
                   @SerializedName("last_story_idx") val lastStoryIdx: Int = 0,
                   @SerializedName("more_page") val hasMorePage: Boolean,
                   @SerializedName("stories_count") val storyCount: Int,
                   @SerializedName("stories") val stories: List<StoryDetailItem>)
