/*
 * Shows a promotion ad cell on top of the basic ad list item.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import unnamed.ItemViewHolder

class TnkCurationPromotion : TnkAdListBasicItem() {
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        (viewHolder.itemView as ViewGroup).let {
            // An appId of 0 hides the first child but keeps its space, because INVISIBLE still
            // takes part in layout.
            if (adItem.appId == 0L) {
                it.getChildAt(0).visibility = View.INVISIBLE
            } else {
                it.getChildAt(0).visibility = View.VISIBLE
                val dir = direction
                // When the direction contains the LEFT bit, the outer side gets 20dp and the inner
                // side 5dp; otherwise the sides swap.
                if ((dir and TnkDirection.LEFT) == TnkDirection.LEFT) {
                    it.setPadding(DpUtil.dpToPx(20f),it.paddingTop,DpUtil.dpToPx(5f),it.paddingBottom)
                } else {
                    it.setPadding(DpUtil.dpToPx(5f),it.paddingTop,DpUtil.dpToPx(20f),it.paddingBottom)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_promotion
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Returns 6 whatever spanCount is passed, so a grid narrower than 6 spans is not matched
        // to its width.
        return 6
    }
}
