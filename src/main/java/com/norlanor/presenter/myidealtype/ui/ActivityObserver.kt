package com.norlanor.presenter.myidealtype.ui

import androidx.recyclerview.widget.RecyclerView

/** Watches the ideal-type screen's card list: cards that come into it count as impressions. */
class ActivityObserver(private val activity: MyIdealTypeActivity) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        activity.trackImpressions()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        activity.trackImpressions()
    }
}
