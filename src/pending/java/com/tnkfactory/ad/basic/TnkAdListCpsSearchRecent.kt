/*
 * Half-width recent-click CPS ad with a remove control, built on the normal item's layout rules
 * and padding.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.rwd.TnkCore
import unnamed.ItemViewHolder

/**
 * 클릭 기록에 남은 광고 항목
 *
 */
open class TnkAdListCpsSearchRecent(): TnkAdListCpsNormal() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_recent
    }
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)

        // On tap, loading shows for 1000 ms regardless of the outcome, and the repository is asked
        // to remove the click-history entry for this ad's appId.
        getRemoveView()?.setOnClickListener {
            tnkOffNavi.showLoading(true)
            viewHolder.itemView.postDelayed({ tnkOffNavi.showLoading(false) }, 1000)
            TnkCore.getOffRepository().removeAdItemClickHistory(adItem.appId)
        }

    }

    fun getRemoveView() = root.findViewById<View>(R.id.com_tnk_off_cps_recent_remove)

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

}
