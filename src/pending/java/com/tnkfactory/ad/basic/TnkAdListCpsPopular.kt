/*
 * Full-span CPS item for popular ads that shows a one-based rank number after the basic binding.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import unnamed.ItemViewHolder

/**
 * 규모 있는 광고 항목. 인기 광고 항목 등에 사용.
 *
 */
class TnkAdListCpsPopular(): TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_popular
    }
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // 순번.
        val numView: TextView? = viewHolder.itemView.findViewById(R.id.com_tnk_off_list_cps_reward_number)
        // mPosition 0 shows as 1. If the layout has no number view, nothing is set.
        numView?.text =  "${mPosition+1}"
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }
}
