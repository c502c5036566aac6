/*
 * Full-span divider row that only inflates its layout. bind has nothing to fill in.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import unnamed.AdListItem
import unnamed.ItemViewHolder

class TnkAdListDividerItem : AdListItem<ItemViewHolder>() {

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_list_divider


    override fun bind(viewHolder: ItemViewHolder, position: Int) {
    }

    /**
     * 12 is the same span that the other full-width items return.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

}
