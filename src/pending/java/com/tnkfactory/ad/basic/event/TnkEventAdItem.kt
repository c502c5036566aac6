/*
 * Shows one ad as an event list item, with its icon loaded through Glide and its point amount as
 * text. The status icon is always hidden. A click on the row passes the bound AdListVo to the
 * onItemClick callback given at construction.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.AdListVo
import unnamed.ma6
import unnamed.y85
import unnamed.z85

internal class TnkEventAdItem(
    val adItemVo : AdListVo,
    val onItemClick: (item : AdListVo) -> Unit
): ma6<z85>() {

    val adapter = y85()

    override fun getLayout() = R.layout.com_tnk_event_ad_item

    override fun bind(vh: z85, p1: Int) {
        vh.a_4.let { v ->
            val iconStatus = v.findViewById<TextView>(R.id.tv_ad_status_icon)
            val itemIcon = v.findViewById<ImageView>(R.id.v_ad_item_icon)
            Glide.with(v.context).load(adItemVo.iconUrl).into(itemIcon)
            // A pointAmount of 100, for example, shows "+100적립".
            v.findViewById<TextView>(R.id.tv_ad_item_desc).text = "+${adItemVo.pointAmount}적립"
            // Inside let, this is still the TnkEventAdItem, so the click handler reaches its
            // adItemVo and callback.
            v.setOnClickListener { onItemClicked(this, it) }
            iconStatus.visibility = View.GONE
        }
    }

    companion object {

        private fun onItemClicked(item: TnkEventAdItem, it: View) {
            item.onItemClick(item.adItemVo)
        }
    }
}
