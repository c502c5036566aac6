/*
 * Half-width CPS search result. setPosition sets a left or right direction flag by position
 * parity, and bind pads the outer side using whichever flag setPosition last set.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import unnamed.ItemViewHolder

open class TnkAdListCpsSearch(): TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_search
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val rootView = viewHolder.itemView

        // Left items get 12.5 dp on the left and 0 on the right. Every other case, including no
        // flag at all, gets the mirror of that.
        if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
            rootView.setPadding(DpUtil.dpToPx(12.5f), rootView.paddingTop, DpUtil.dpToPx(0f), rootView.paddingBottom)
        } else {
            rootView.setPadding(DpUtil.dpToPx(0f), rootView.paddingTop, DpUtil.dpToPx(12.5f), rootView.paddingBottom)
        }

    }

    override fun setPosition(pos: Int) {
        super.setPosition(pos)
        // pos 2 sets LEFT and clears RIGHT, and pos 5 does the reverse. Other bits are kept.
        if (pos % 2 == 0) {
            // 좌측
            direction = direction or TnkDirection.LEFT
            direction = direction and TnkDirection.RIGHT.inv()
        } else {
            direction = direction and TnkDirection.LEFT.inv()
            direction = direction or TnkDirection.RIGHT
        }
    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }



}
