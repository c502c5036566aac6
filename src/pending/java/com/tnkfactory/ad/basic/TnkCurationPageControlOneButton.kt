/*
 * Shows a page control row with a reload button and a "새로보기 current / max" label. A click invokes
 * onClickView with 0 and then rewrites the label from the mutable current and max fields, so the
 * callback can change them first.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import unnamed.AdapterItem
import unnamed.ItemViewHolder

class TnkCurationPageControlOneButton(var current: Int, var max: Int, val type: Int, val onClickView: ((Int) -> Unit)) : AdapterItem<ItemViewHolder>() {
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.itemView.let {
            val btn = it.findViewById<View>(R.id.btn_reload)
            val tv = it.findViewById<View>(R.id.tnk_tv_page_position) as? TextView
            tv?.text = "새로보기  $current / $max"
            btn?.setOnClickListener {
                onClickView.invoke(0)
                tv?.text = "새로보기  $current / $max"
            }

            val res = it.context.resources

            // A type of 0 selects the primary background; any other value selects the secondary
            // one.
            when (type) {
                0 -> it.setBackgroundColor(res.getColor(R.color.tnk_color_background))
                else -> it.setBackgroundColor(res.getColor(R.color.tnk_color_background_secondary))
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_control_primary
    }
}
