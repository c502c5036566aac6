/*
 * Renders a list item whose close control shuts the offerwall through the context's navigator;
 * bind wires the click, and the item reports a span size of 12 whatever the span count.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import unnamed.ItemBase
import unnamed.ItemViewHolder

class TnkAdListTermsErrorItem(val tnkContext: TnkContext) : ItemBase<ItemViewHolder>() {
    override fun bind(holder: ItemViewHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.con_tnk_off_ad_list_terms_close).apply {
            setOnClickListener { onCloseClick() }
        }
    }

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_terms_error

    override fun getSpanSize(spanCount: Int, position: Int): Int = 12

    private fun onCloseClick() {
        tnkContext.navi.closeOfferwall()
    }
}
