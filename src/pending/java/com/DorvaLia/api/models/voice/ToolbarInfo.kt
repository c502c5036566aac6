/*
 * Gson-mapped toolbar that holds the TabInfo entries from the tabs array, in the same order as the
 * JSON.
 */
package com.DorvaLia.api.models.voice

import com.google.gson.annotations.SerializedName

data class ToolbarInfo(
    @SerializedName("tabs")
    val tabs: List<TabInfo>
)
