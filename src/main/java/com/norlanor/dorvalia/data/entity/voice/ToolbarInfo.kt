/*
 * Wraps the list of TabInfo entries that make up the toolbar's tabs.
 */
package com.norlanor.dorvalia.data.entity.voice

import com.google.gson.annotations.SerializedName

data class ToolbarInfo(
    @SerializedName("tabs")
    val tabs: List<TabInfo>
)
