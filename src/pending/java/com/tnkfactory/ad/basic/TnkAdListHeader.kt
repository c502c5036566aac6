/*
 * Supplies the offerwall header by forwarding every view accessor and the category, filter, menu
 * and join-item setup to one ITnkHeaderImpl instance. onCreateViewHolder must run before bind: it
 * stores the TnkAdListModel that bind later passes to initHeaderMenu. It also subscribes to the
 * model's showJoinListItem, so each emission refreshes the join items with the current
 * multiJoinItems and point unit. Filter changes arrive through onChangeFilter and go straight to
 * updateFilter.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.tnkfactory.ad.style.TnkViewHolder

import java.util.ArrayList

import unnamed.ItemViewHolder

/**
 * 오퍼월 헤더
 */
class TnkAdListHeader: ITnkRwdHeader(), ITnkHeader {
    var root: View? = null
    /**
     * Every overridden view property reads through this object, so their values come from it and
     * never from fields of this class.
     */
    val headerImpl = ITnkHeaderImpl()

    override val layout: Int
        get() = R.layout.com_tnk_offerwall_header
    override val rvCategory: RecyclerView?
        get() = headerImpl.rvCategory
    override val tvTitle: TextView?
        get() = headerImpl.tvTitle
    override val tvClose: View?
        get() = headerImpl.tvClose
    override val ivMy: View?
        get() = headerImpl.ivMy
    override val rvFilter: RecyclerView?
        get() = headerImpl.rvFilter
    override val tvEarnPoint: TextView?
        get() = headerImpl.tvEarnPoint
    override val tvEarnPointUnit: TextView?
        get() = headerImpl.tvEarnPointUnit
    override val viewRoot: View
        get() = headerImpl.viewRoot

    /**
     * Set only in onCreateViewHolder; bind reads it, so calling bind first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adListModel: TnkAdListModel

    override fun initCategory(categorySet: CategorySet, selected: Boolean, onItemClick: (Int) -> Unit): TnkViewHolder = headerImpl.initCategory(categorySet, selected, onItemClick)

    override fun initFilter(filter: Filter, selected: Boolean, onItemClick: (Int) -> Unit): TnkViewHolder = headerImpl.initFilter(filter, selected, onItemClick)

    override fun initHeaderMenu(viewRoot: View, adListModel: TnkAdListModel) = headerImpl.initHeaderMenu(viewRoot, adListModel)

    override fun setJoinItem(multiJoinItem: ArrayList<MultiCampaignJoinListItem>?, pointUnit: String) = headerImpl.setJoinItem(multiJoinItem, pointUnit)

    override fun updateFilter(filterList: TnkRwdFilter) = headerImpl.updateFilter(filterList)

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        // The header menu is set up again on each bind, using the holder's itemView as the root
        // view.
        initHeaderMenu(viewHolder.itemView, adListModel)
    }

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        // The emitted value itself is ignored and multiJoinItems is read again instead; the !!
        // throws NullPointerException if multiJoinItems holds no value at that moment.
        adListModel.showJoinListItem.observe(this) {
            setJoinItem(adListModel.multiJoinItems.value!!, adListModel.pubInfo.pnt_unit)
        }
    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        updateFilter(filter)
    }

    override fun onReceiveMessage() {
    }

}
