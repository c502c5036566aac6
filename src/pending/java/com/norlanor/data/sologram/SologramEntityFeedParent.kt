/*
 * Wraps a Feed in BaseModelV2 and reports whether that feed holds any items.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import sologram.Feed

class `SologramEntity$FeedParent` : BaseModelV2<Feed>() {
    /**
     * Returns false when data, items or the list is empty.
     */
    fun hasItems(): Boolean {
        return data?.items?.isNotEmpty() == true
    }
}
