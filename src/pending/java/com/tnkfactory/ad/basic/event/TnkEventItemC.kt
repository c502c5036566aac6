/*
 * Shows one event in the item_c layout, with its icon, app name and a status badge. The badge
 * shows complete when join_cnt equals evt_cnt, the remaining count when some joins exist, and a
 * dot otherwise. A click sets the badge's visibility, logs a "tnk_ev_recommend_evnet" analytics
 * event and then passes the EventListVo to onItemClick.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.off.data.EventListVo
import unnamed.ma6
import unnamed.y85
import unnamed.z85

internal class TnkEventItemC(
    val eventVo : EventListVo,
    val onItemClick: (item : EventListVo) -> Unit
): ma6<z85>() {

    val adapter = y85()

    override fun getLayout() = R.layout.com_tnk_event_item_c

    override fun bind(vh: z85, idx: Int) {
        vh.a_4.let { v ->
            val iconStatus = v.findViewById<TextView>(R.id.tv_ad_status_icon)
            val itemIcon = v.findViewById<ImageView>(R.id.v_ad_item_icon)
            Glide.with(v.context).load(eventVo.icon_url).into(itemIcon)
            v.findViewById<TextView>(R.id.tv_ad_item_desc).text = eventVo.app_nm
            v.setOnClickListener { onItemClicked(this, iconStatus, it) }

            // Equality is tested before join_cnt > 0, so an event with no required joins counts as
            // complete.
            if (eventVo.join_cnt == eventVo.evt_cnt) {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_complete_icon)
                iconStatus.text = ""
            }else if (eventVo.join_cnt > 0) {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_ing_icon)
                // For example, evt_cnt 4 and join_cnt 1 display "3" remaining.
                iconStatus.text = "${eventVo.evt_cnt - eventVo.join_cnt}"
            }else {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_dot_icon)
                iconStatus.text = ""
            }

        }
    }

    companion object {
        private fun onItemClicked(item: TnkEventItemC, iconStatus: TextView, it: View) {
            // A zero join_cnt hides the badge and any other value shows it.
            if (item.eventVo.join_cnt == 0) iconStatus.visibility = View.GONE else iconStatus.visibility = View.VISIBLE
            // The analytics event carries the event's app_id and app_nm and is logged before the
            // callback runs.
            TnkAdAnalytics.logEvent("tnk_ev_recommend_evnet", mapOf(Pair("item_id", item.eventVo.app_id.toString()), Pair("item_name", item.eventVo.app_nm)))
            item.onItemClick(item.eventVo)
        }
    }
}
