/*
 * Shows a fixed title in the secondary curation header layout.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import unnamed.AdapterItem
import unnamed.ItemViewHolder

class TnkCurationSecondaryHeader(val title: String) : AdapterItem<ItemViewHolder>() {
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        val view = viewHolder.itemView.findViewById<View>(R.id.tv_title)
        // If tv_title is missing or is not a TextView, the safe cast gives null and binding does
        // nothing.
        val tv = view as? TextView
        tv?.text = title
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_header_secondary
    }

}
