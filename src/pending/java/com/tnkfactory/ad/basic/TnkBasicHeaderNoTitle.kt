/*
 * Builds the offerwall header that has no title bar and keeps it in step with a TnkAdListModel.
 * onCreateViewHolder must run first: it stores the model and observes showJoinListItem, whose
 * changes refresh the joined-items block. bind takes the row view as headerView, fills the point
 * texts, attaches both horizontal lists to adapters owned by this object, and then syncs the
 * joined block and the lists. onChangeFilter rebuilds category and filter items from the filter's
 * current UI state, and clicks on those items go back to the TnkRwdFilter.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.style.ITnkRwdHeader
import java.util.Calendar
import unnamed.ItemAdapter
import unnamed.ItemViewHolder

class TnkBasicHeaderNoTitle() : ITnkRwdHeader() {

    /**
     * Set only in onCreateViewHolder; bind called before that throws because the lateinit property
     * is still unset.
     */
    lateinit var adListModel: TnkAdListModel
    /**
     * The view last passed to bind; every view getter below searches inside it and returns null
     * until bind has run.
     */
    private var headerView: View? = null

    fun getRoot(): View? {
        return headerView
    }

    fun setRoot(root: View?) {
        headerView = root
    }

    fun getTvTitle(): TextView? {
        return headerView?.findViewById(R.id.com_tnk_off_header_tv_title)
    }
    fun getTvEarnPoint(): TextView? {
        return headerView?.findViewById(R.id.com_tnk_off_header_earn_point)
    }
    fun getTvEarnPointUnit(): TextView? {
        return headerView?.findViewById(R.id.com_tnk_off_header_earn_point_unit)
    }
    fun getRvCategory(): RecyclerView? {
        return headerView?.findViewById(R.id.com_tnk_off_rv_category)
    }
    fun getRvFilter(): RecyclerView? {
        return headerView?.findViewById(R.id.com_tnk_off_header_rv_type)
    }
    fun getIvMy(): View? {
        return headerView?.findViewById(R.id.com_tnk_off_header_iv_my)
    }
    fun getTvClose(): TextView? {
        return headerView?.findViewById(R.id.com_tnk_off_header_tv_close)
    }

    /**
     * Each bind re-reads the row view, re-wires the listeners and redraws from the current model
     * state.
     */
    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        headerView = viewHolder.itemView
        headerView?.let { root ->
            root.tag = "header"
            getTvTitle()?.setText(adListModel.headerTitle)
            getTvEarnPoint()?.setText(adListModel.getEarnPoint().toString())
            getTvEarnPointUnit()?.setText(adListModel.pubInfo.pnt_unit)

            getRvCategory()?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = mCategoryAdapter
            }
            getRvFilter()?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = mFilterAdapter
            }
            getIvMy()?.setOnClickListener {
                adListModel.onClickMy(0)
            }
            getTvClose()?.setOnClickListener {
                adListModel.onClickClose()
            }
            setJoinItem()
            onChangeFilter(adListModel.rwdFilter)
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_header_notitle
    }

    /**
     * The adapters live as long as this header, so items pushed by onChangeFilter survive
     * rebinding, and bind only re-attaches them.
     */
    private val mCategoryAdapter = ItemAdapter()
    fun getMCategoryAdapter(): ItemAdapter {
        return mCategoryAdapter
    }
    private val mFilterAdapter = ItemAdapter()
    fun getMFilterAdapter(): ItemAdapter {
        return mFilterAdapter
    }

    /**
     * Does nothing while filterUiModel has no value. A category is marked selected when its catId
     * equals selectedCategoryId, e.g. catId 3 with selection 3, and a click forwards it to
     * changeCategory.
     */
    override fun onChangeFilter(rwdFilter: TnkRwdFilter) {
        val filterModel = rwdFilter.filterUiModel.value
        if (filterModel != null) {
            val items = rwdFilter.categorySet.map { categorySet ->
                CategoryItem(categorySet, categorySet.catId == filterModel.selectedCategoryId) {
                    rwdFilter.changeCategory(it)
                }
            }
            mCategoryAdapter.update(items)
            mCategoryAdapter.notifyDataSetChanged()

            // The filter list is shown even when the selected category has no filterList, and in
            // that case the filter adapter keeps its previous items.
            getRvFilter()?.visibility = View.VISIBLE

            val filterItems = filterModel.selectedCategory.filterList?.map { filter ->
                FilterItem(filter, filter.filterId == filterModel.selectedFilterId) {
                    rwdFilter.changeFilter(it)
                }
            }
            filterItems?.let {
                mFilterAdapter.update(it)
                mFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each emission only re-runs setJoinItem and ignores the emitted value.
     */
    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel
        adListModel.showJoinListItem.observe(this) {
            setJoinItem()
        }
    }
    override fun onReceiveMessage() {
    }


    /**
     * Returns early before bind. Any exception is printed and dropped, which can leave some views
     * updated and others not.
     */
    fun setJoinItem() {
        try {
            val headView = headerView ?: return
            val multiJoinItems = adListModel.getMultiJoinItems().value

            // A null list counts as zero, which hides the badge and the message and skips the
            // point block.
            val joinSize = multiJoinItems?.size ?: 0
            val tvJoinCount = headView.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt)
            tvJoinCount?.let {
                if (joinSize > 0) {
                    it.visibility = View.VISIBLE
                    it.text = "$joinSize"
                } else {
                    it.visibility = View.GONE
                }
            }

            headView.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message)?.let {
                // The message shows only when the value from Settings differs from today's day of
                // year, e.g. stored 45 with today 45 hides it, and stored 44 shows it.
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                if (joinSize > 0) {
                    if (Settings.isMultiJoinMessage(it.context) != today) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }
                } else {
                    it.visibility = View.GONE
                }
                // hide the message again after 3 seconds
                it.postDelayed({
                    it.visibility = View.GONE
                }, 3000)
            }

            if (joinSize > 0) {
                val items = adListModel.getMultiJoinItems().value!!
                val tvPoint = headView.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point)
                tvPoint?.let {
                    // Shows the sum of pnt_amt over all joined items, e.g. 100 and 250 give 350,
                    // passed through the shared currency formatter.
                    it.text = Resources.getResources().formatCurrency(items.sumOf { it.pnt_amt })
                }
                val tvUnit = headView.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_unit)

                // The unit comes from the first item only, and joinSize > 0 ensures that index 0
                // exists.
                val item = items[0]
                tvUnit.let {
                    it.text = item.pnt_unit
                    // usePointUnit shows either the unit text or the coin icon; the point effect
                    // type below can override that choice.
                    it.visibility = if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                }
                val ivCoin = headView.findViewById<ImageView>(R.id.com_tnk_off_header_tv_join_icon)
                ivCoin.let {
                    it.visibility = if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                }
                // Type 1 shows both the unit and the icon, type 2 hides both, and any other value
                // keeps the usePointUnit choice.
                when (TnkAdConfig.getPointEffectType()) {
                    1 -> {
                        ivCoin?.visibility = View.VISIBLE
                        tvUnit?.visibility = View.VISIBLE
                    }
                    2 -> {
                        ivCoin?.visibility = View.GONE
                        tvUnit?.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
