/*
 * Shows a TnkAdListBasicItem ad in the event item layout, with its icon and point amount. Each
 * click first logs a "tnk_ev_recommend_ad" analytics event carrying the ad's appId and title, and
 * then calls the base class's onItemClick.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.basic.TnkAdListBasicItem
import unnamed.z85

class TnkEventAdItemA: TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_ad_item
    }

    /**
     * The lookup goes through the inherited root view, so it returns the icon only once root holds
     * an inflated layout.
     */
    override fun getIconImageView(): ImageView? {
        return root.findViewById(R.id.v_ad_item_icon)
    }

    override fun bind(viewHolder: z85, position: Int) {
        viewHolder.a_4.let { v ->
            // icon
            val itemIcon = v.findViewById<ImageView>(R.id.v_ad_item_icon)
            Glide.with(v.context).load(adItem.iconUrl).into(itemIcon)

            // 포인트 정보
            v.findViewById<TextView>(R.id.tv_ad_item_desc).text = "+${adItem.pointAmount}적립"

            v.setOnClickListener {
                // The event is logged before the click is handled, so every click is recorded even
                // if onItemClick fails.
                TnkAdAnalytics.logEvent("tnk_ev_recommend_ad", mapOf(Pair("item_id", adItem.appId.toString()), Pair("item_name", adItem.title)))
                onItemClicked(this@TnkEventAdItemA, it)
            }
        }
    }

    companion object {
        private fun onItemClicked(item: TnkEventAdItemA, it: View) {
            item.onItemClick()
        }
    }
}
