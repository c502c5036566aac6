/*
 * Lays out new CPS ads in two columns. setPosition marks even positions left and odd ones right in
 * the direction bit flags, and bind turns that flag into side padding.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import unnamed.ItemViewHolder

open class TnkAdListCpsNew(): TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_new
    }

    override fun setPosition(pos: Int) {
        super.setPosition(pos)
        // Only the LEFT and RIGHT bits change, and other bits of direction are kept. For example,
        // pos 4 gets LEFT and pos 7 gets RIGHT.
        if (pos % 2 == 0) {
            // 좌측
            direction = direction or TnkDirection.LEFT
            direction = direction and TnkDirection.RIGHT.inv()
        } else {
            direction = direction and TnkDirection.LEFT.inv()
            direction = direction or TnkDirection.RIGHT
        }
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val rootView = viewHolder.itemView
        // A left item gets 12.5 dp on its outer left edge and none on the right. Any other item
        // gets the mirror of that.
        if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
            rootView.setPadding(DpUtil.dpToPx(12.5f), rootView.paddingTop, DpUtil.dpToPx(0f), rootView.paddingBottom)
        } else {
            rootView.setPadding(DpUtil.dpToPx(0f),rootView.paddingTop, DpUtil.dpToPx(12.5f), rootView.paddingBottom)
        }

    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }


}
