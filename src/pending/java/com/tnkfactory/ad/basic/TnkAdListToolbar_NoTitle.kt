/*
 * Supplies a toolbar that inflates a header layout without a title and hands every header
 * operation to one ITnkHeaderImpl. onCreateView inflates the layout, keeps the result in root and
 * passes it to initHeaderMenu. Later filter, category and join-item calls, and every view
 * property, go straight to that helper, so this class keeps no state of its own beyond root.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter
import com.tnkfactory.ad.style.ITnkRwdToolbar
import com.tnkfactory.ad.style.TnkViewHolder
import java.util.ArrayList

class TnkAdListToolbar_NoTitle : ITnkRwdToolbar, ITnkHeader {

    /**
     * Null until onCreateView runs; after that it holds the view returned by inflate.
     */
    var root : View? = null
    private val headerImpl = ITnkHeaderImpl()

    override fun onCreateView(
        activity: Activity,
        inflater: LayoutInflater,
        parent: ViewGroup,
        adListModel: TnkAdListModel,
    ): View {
        // Because attachToRoot is true, inflate returns parent itself rather than the header, so
        // root and initHeaderMenu both receive the parent with the header added as a child.
        val view = inflater.inflate(R.layout.com_tnk_offerwall_header_notitle, parent, true)
        root = view
        initHeaderMenu(view, adListModel)
        return view
    }

    override fun initHeaderMenu(viewRoot: View, adListModel: TnkAdListModel) {
        headerImpl.initHeaderMenu(viewRoot, adListModel)
    }

    override fun setJoinItem(multiJoinItem: ArrayList<MultiCampaignJoinListItem>?, pointUnit: String) {
        headerImpl.setJoinItem(multiJoinItem, pointUnit)
    }

    /**
     * Routes filter changes through updateFilter, so both entry points end in the same helper
     * call.
     */
    override fun onChangeFilter(filter: TnkRwdFilter) {
        updateFilter(filter)
    }

    override fun onReceiveMessage() {
    }

    override fun initCategory(
        categorySet: CategorySet,
        selected: Boolean,
        onItemClick: (Int) -> Unit
    ): TnkViewHolder {
        return headerImpl.initCategory(categorySet, selected, onItemClick)
    }

    override fun initFilter(
        filter: Filter,
        selected: Boolean,
        onItemClick: (Int) -> Unit
    ): TnkViewHolder {
        return headerImpl.initFilter(filter, selected, onItemClick)
    }

    override fun updateFilter(filterList: TnkRwdFilter) {
        headerImpl.updateFilter(filterList)
    }

    /**
     * Each view getter reads from headerImpl on every access; nothing is cached here.
     */
    override val ivMy: View?
        get() = headerImpl.ivMy

    override val tvClose: View
        get() = headerImpl.tvClose

    override val tvTitle: TextView?
        get() = headerImpl.tvTitle

    override val viewRoot: View
        get() = headerImpl.viewRoot

    override val tvEarnPoint: TextView
        get() = headerImpl.tvEarnPoint

    override val tvEarnPointUnit: TextView
        get() = headerImpl.tvEarnPointUnit

    override val rvCategory: RecyclerView
        get() = headerImpl.rvCategory

    override val rvFilter: RecyclerView
        get() = headerImpl.rvFilter

}
