/*
 * Shows one event in a container row by inflating a fresh item_b layout into it on each bind. The
 * status badge reflects progress: complete when join_cnt equals evt_cnt, a remaining count when
 * some joins exist, and a dot otherwise. A click updates the badge's visibility and then passes
 * the EventListVo to the onItemClick callback.
 */
package com.tnkfactory.ad.basic.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.EventListVo
import unnamed.ma6
import unnamed.y85
import unnamed.z85

internal class TnkEventItemB(
    val eventVo : EventListVo,
    val onItemClick: (item : EventListVo) -> Unit
): ma6<z85>() {

    val adapter = y85()

    override fun getLayout() = R.layout.com_tnk_event_layout_a

    override fun bind(vh: z85, idx: Int) {
        vh.a_4.let { v ->
            (v as ViewGroup).removeAllViews()
            // With attachToRoot true, inflate returns the root, so layout is the container v
            // itself with the item attached inside it.
            val layout = LayoutInflater.from(v.context).inflate(R.layout.com_tnk_event_item_b, v as ViewGroup, true) as ViewGroup
            val iconStatus = layout.findViewById<TextView>(R.id.tv_ad_status_icon)
            val itemIcon = layout.findViewById<ImageView>(R.id.v_ad_item_icon)
            Glide.with(v.context).load(eventVo.icon_url).into(itemIcon)
            layout.findViewById<TextView>(R.id.tv_ad_item_desc).text = eventVo.app_nm
            layout.setOnClickListener { onItemClicked(this, iconStatus, it) }

            // Equality is checked first, so evt_cnt 0 with join_cnt 0 shows the complete badge
            // rather than the dot.
            if (eventVo.join_cnt == eventVo.evt_cnt) {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_complete_icon)
                iconStatus.text = ""
            }else if (eventVo.join_cnt > 0) {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_ing_icon)
                // This shows the joins still remaining; evt_cnt 5 and join_cnt 2, for example,
                // display "3".
                iconStatus.text = "${eventVo.evt_cnt - eventVo.join_cnt}"
            }else {
                iconStatus.setBackgroundResource(R.drawable.com_tnk_event_a_dot_icon)
                iconStatus.text = ""
            }

        }
    }
    companion object {
        private fun onItemClicked(item: TnkEventItemB, iconStatus: TextView, it: View) {
            // The badge is hidden when nothing has been joined and shown otherwise, before the
            // callback runs.
            if (item.eventVo.join_cnt == 0) iconStatus.visibility = View.GONE else iconStatus.visibility = View.VISIBLE
            item.onItemClick(item.eventVo)
        }
    }
}
