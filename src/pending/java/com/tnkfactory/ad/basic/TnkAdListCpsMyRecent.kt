/*
 * Shows a half-width CPS ad from the click history with a remove control. Binding reuses the
 * normal item and then wires up that control.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.rwd.TnkCore
import unnamed.ItemViewHolder

/**
 * 클릭 기록에 남은 참여 내역
 *
 */
open class TnkAdListCpsMyRecent(): TnkAdListCpsNormal() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_my_recent
    }
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        getRemoveView()?.setOnClickListener { view->
            tnkOffNavi.showLoading(true)
            // Loading is hidden after 1000 ms, whatever the removal does, through a post on this
            // item's view.
            viewHolder.itemView.postDelayed({ tnkOffNavi.showLoading(false) }, 1000)
            TnkCore.getOffRepository().removeAdItemClickHistory(adItem.appId)
        }
    }

    fun getRemoveView() = root.findViewById<View>(R.id.com_tnk_off_cps_recent_remove)

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

}
