/*
 * Two-column wrapping grid layout manager for the card list; it keeps its adapter and installs a
 * span-size lookup built from this manager.
 */
package com.norlanor.presenter.todaycard.util

import android.content.Context
import com.norlanor.view.WrapGridLayoutManager
import unnamed.TodayCardAdapter
import unnamed.TodayCardSpanSizeLookup

// 2열 그리드, 아이템별 span 크기는 TodayCardSpanSizeLookup에서 결정함.
class NoPredictAnimationGridLayoutManager(
    context: Context,
    val adapter: TodayCardAdapter
) : WrapGridLayoutManager(context, 2) {
    init {
        spanSizeLookup = TodayCardSpanSizeLookup(this)
    }
}
