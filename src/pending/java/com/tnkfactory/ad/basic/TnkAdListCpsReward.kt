/*
 * Full-span CPS item for reward ads that shows a one-based rank after the basic binding.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import unnamed.ItemViewHolder

/**
 * 큰사이즈. 리워드 광고용.
 *
 */
class TnkAdListCpsReward(): TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_reward
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // 순번.
        val numView: TextView? = viewHolder.itemView.findViewById(R.id.com_tnk_off_list_cps_reward_number)
        // Shows mPosition plus one, so mPosition 2 reads 3. This is skipped when the layout lacks
        // the number view.
        numView?.text =  "${mPosition+1}"
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }


}
