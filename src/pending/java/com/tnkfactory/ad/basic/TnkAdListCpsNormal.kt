/*
 * Half-width CPS ad item that the recent-list items extend. Even positions are flagged left and
 * odd ones right, and that flag sets the outer padding when the view is attached to the window.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import unnamed.ItemViewHolder

open class TnkAdListCpsNormal: TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_normal
    }

    override fun setPosition(pos: Int) {
        super.setPosition(pos)
        // For example, pos 0 sets LEFT and clears RIGHT, while pos 1 does the reverse. Other
        // direction bits stay as they are.
        if (pos % 2 == 0) {
            // 좌측
            direction = direction or TnkDirection.LEFT
            direction = direction and TnkDirection.RIGHT.inv()
        } else {
            direction = direction and TnkDirection.LEFT.inv()
            direction = direction or TnkDirection.RIGHT
        }
    }

    override fun onViewAttachedToWindow(viewHolder: ItemViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
            root.setPadding(DpUtil.dpToPx(12.5f), root.paddingTop, DpUtil.dpToPx(0f), root.paddingBottom)
        } else if (direction and TnkDirection.RIGHT == TnkDirection.RIGHT) {
            root.setPadding(DpUtil.dpToPx(0f), root.paddingTop, DpUtil.dpToPx(12.5f), root.paddingBottom)
        }
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }




}
