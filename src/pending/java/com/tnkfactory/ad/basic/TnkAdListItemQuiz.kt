/*
 * Binds a quiz entry of the ad list on top of TnkAdListBasicItem, mapping each view slot the base
 * class expects to a view in the quiz layout, and adds a divider and a whole-row click. Each view
 * property calls findViewById on root at every access, so nothing is cached. A property yields
 * null when its id is absent from the inflated layout, which is why all the slots are nullable.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection

import unnamed.ItemViewHolder

open class TnkAdListItemQuiz: TnkAdListBasicItem() {

    override val adImageView: ImageView?
        get() = root.findViewById(R.id.com_tnk_off_item_image)

    override val iconImageView: ImageView?
        get() = root.findViewById(R.id.com_tnk_off_item_icon)


    override val multiRewardView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_multi_reward_text)

    override val campnTypeView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_campaign)

    override val titleView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_title)

    override val subTitleView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_sub_title)

    override val unitView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_unit)

    override val pointView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_point)

    override val orgPntAmtView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_org_pnt_amt)

    override val unitIconView: View?
        get() = root.findViewById(R.id.com_tnk_off_item_unit_icon)

    override val receiptView: TextView?
        get() = root.findViewById(R.id.com_tnk_off_item_complete)

    /**
     * This is not an override of the base contract, and only bind below uses it.
     */
    val divider: View?
        get() = root.findViewById(R.id.com_tnk_off_item_divider)
    override val layout: Int
        get() = R.layout.com_tnk_offerwall_adlist_item_quiz


    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // Both branches assign visibility, so a view that is bound again keeps nothing from its
        // previous direction: BOTTOM hides the divider and every other direction shows it.
        if (direction == TnkDirection.BOTTOM) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }
        // Installed after super.bind, so it replaces any click listener the base class may have
        // set on itemView; a tap anywhere on the row calls onItemClick.
        viewHolder.itemView.setOnClickListener {
            onItemClick()
        }
    }

}
