/*
 * A swipeable ad carousel: a ViewPager2 fed by an AdCarouselAdapter, with a TabLayout kept in step
 * by a TabLayoutMediator. Construction passes the shared NStationManager to the adapter. setList
 * copies campaigns into items, hands them to the adapter and returns to the first page. Click
 * listeners and price decimals go to the adapter, while the swipe listener is kept on this view.
 */
package com.mitetix.nstation.ui.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.AdCarouselAdapter
import unnamed.AdCarouselPageListener
import unnamed.AdCategory
import unnamed.Campaign
import unnamed.NStationManager
import unnamed.OnCampaignClickListener
import unnamed.OnCampaignSwipeListener
import unnamed.TabConfigurator

class AdCarouselPagerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val viewPager: ViewPager2
    val tabLayout: TabLayout
    val loader: NStationManager
    val adapter: AdCarouselAdapter
    val category: AdCategory
    val items: ArrayList<Campaign> = ArrayList()
    var sourceList: ArrayList<Campaign> = ArrayList()
    var swipeListener: OnCampaignSwipeListener? = null


    init {
        View.inflate(context, R.layout.viewpager_ad_carousel, this)
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        // Create the shared manager on first use
        if (NStationManager.instance == null) {
            NStationManager.instance = NStationManager()
        }
        // The manager is a single shared instance, but init(context) runs again for every carousel
        // built.
        loader = NStationManager.instance!!
        loader.init(context)
        adapter = AdCarouselAdapter(context, loader)
        viewPager.offscreenPageLimit = 3
        // Child 0 of a ViewPager2 is its inner RecyclerView, and turning off overscroll there
        // removes the edge glow at the first and last pages.
        viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        viewPager.adapter = adapter
        // Takes the second declared AdCategory, so the enum needs at least two constants or this
        // throws.
        category = AdCategory.values()[1]

        val tabLayoutMediator: TabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            TabConfigurator(this)
        )
        // Attached only after viewPager.adapter is set, since attach fails on a pager without an
        // adapter.
        tabLayoutMediator.attach()
        viewPager.registerOnPageChangeCallback(AdCarouselPageListener(this))
    }


    fun getList() : ArrayList<Campaign> {
        return items
    }

    fun setList(list: ArrayList<Campaign>) {
        sourceList = list
        // items is filled from a shallow copy, so later adds or removes on the caller's list do
        // not reach the pager until setList runs again.
        val copy = ArrayList(sourceList)
        items.clear()
        items.addAll(copy)
        adapter.items = items
        adapter.notifyDataSetChanged()
        viewPager.setCurrentItem(DEFAULT_PAGE)
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClick(itemClickListener: OnCampaignClickListener?) {
        adapter.itemClickListener = itemClickListener
    }

    fun setOnItemSwipe(itemSwipeListener: OnCampaignSwipeListener?) {
        swipeListener = itemSwipeListener
    }

    fun setPriceDecimal(priceDecimal: Int) {
        adapter.priceDecimal = priceDecimal
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
