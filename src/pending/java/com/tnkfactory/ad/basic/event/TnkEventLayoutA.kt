/*
 * Fills a row view with a horizontally scrolling list of event cards. Each bind checks whether the
 * row already holds the list view before inflating it, so a recycled holder is reused rather than
 * filled twice. The entries are then wrapped as card items and handed to the single adapter held
 * by this row.
 */
package com.tnkfactory.ad.basic.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.EventListVo
import unnamed.ItemAdapter
import unnamed.ItemViewHolder
import unnamed.ViewItem

/**
 * Row item that shows eventVo as a horizontal list of cards, one TnkEventItemA per entry, each
 * forwarding clicks to onItemClick.
 */
internal class TnkEventLayoutA(
    val eventVo: List<EventListVo>,
    val onItemClick: (EventListVo) -> Unit,
) : ViewItem<ItemViewHolder>() {
    val adapter = ItemAdapter()
    override val layout = R.layout.com_tnk_event_layout_a
    override fun bind(vh: ItemViewHolder, position: Int) {
        vh.itemView
            .let { view ->
                val root = view as ViewGroup
                // The item layout is inflated only when the list id is missing, because inflating
                // on every bind would add another copy to the root.
                if (root.findViewById<RecyclerView>(R.id.com_tnk_off_vp_event_list) == null)
                    LayoutInflater.from(view.context).inflate(R.layout.com_tnk_event_item_a, root, true)
                root.findViewById<RecyclerView>(R.id.com_tnk_off_vp_event_list).apply {
                    // One span in horizontal orientation gives a single scrolling row of cards.
                    layoutManager = GridLayoutManager(root.context, 1, RecyclerView.HORIZONTAL, false)
                    // The qualified name is needed because inside apply a bare adapter would mean
                    // the RecyclerView's own property.
                    this.adapter = this@TnkEventLayoutA.adapter
                }
                eventVo
                    .map {
                        TnkEventItemA(
                            vo = it,
                            onItemClick = onItemClick,
                        )
                    }.let {
                        // The cards built on each bind are passed to update, and an empty eventVo
                        // yields an empty list.
                        this.adapter.update(it)
                    }
            }
    }
}
