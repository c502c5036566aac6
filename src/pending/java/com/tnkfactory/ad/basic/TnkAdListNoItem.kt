/*
 * Shows a single list item whose text view, if the inflated layout has one, displays the given
 * message; the item reports a span size of 12 whatever the span count.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import unnamed.ItemBase
import unnamed.ItemViewHolder

class TnkAdListNoItem(val msg: String) : ItemBase<ItemViewHolder>() {
    override fun bind(holder: ItemViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.com_tnk_adlist_popular_script)?.let {
            it.text = msg
        }
    }

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_no_item

    override fun getSpanSize(spanCount: Int, position: Int): Int = 12
}
