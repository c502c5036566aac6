/*
 * Wraps the carousel pager with a title, an optional "more" link and an error panel. setList and
 * setError switch between the content and error states by toggling the visibility of the pager and
 * the panel. The constructor routes the pager's item clicks and swipes to listeners built around
 * this view.
 */
package com.mitetix.nstation.ui.control

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.DorvaLia.R
import unnamed.Campaign
import unnamed.CarouselItemClickListener
import unnamed.CarouselItemSwipeListener
import unnamed.ErrorRefreshClickListener
import unnamed.MoreButtonClickListener

class AdCarouselView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val items: ArrayList<Campaign> = ArrayList()
    val pagerView: AdCarouselPagerView
    val moreLayout: LinearLayout
    val titleView: TextView
    val errorLayout: LinearLayout
    val errorCodeView: TextView
    val rewardButton: TextView


    init {
        View.inflate(getContext(), R.layout.view_ad_carousel, this)
        pagerView = findViewById(R.id.ad_carousel)
        val tv_more: TextView = findViewById(R.id.tv_more)
        moreLayout = findViewById(R.id.ln_more)
        titleView = findViewById(R.id.tv_title)
        errorLayout = findViewById(R.id.ll_error_refresh)
        errorCodeView = findViewById(R.id.tv_error_code)
        rewardButton = findViewById(R.id.tv_reward_button)

        val prefs: SharedPreferences =
            getContext().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)
        // Any value of 0 or more counts as a stored key. The -1 default covers a missing entry.
        val mcKey = prefs.getInt("PREFER_MCKEY_OFFERWALL", -1)

        // The "more" link is shown only when an offerwall key is stored
        if (mcKey > -1) {
            moreLayout.visibility = VISIBLE
            moreLayout.setOnClickListener(MoreButtonClickListener(this, 0))
        } else {
            moreLayout.visibility = GONE
        }

        pagerView.setOnItemClick(CarouselItemClickListener(this))
        pagerView.setOnItemSwipe(CarouselItemSwipeListener(this))
    }

    fun setError(code: String) {

        // INVISIBLE rather than GONE keeps the pager's space, so the view's size does not change
        // while the error shows. Each call replaces the refresh listener on rewardButton.
        pagerView.visibility = INVISIBLE
        errorLayout.visibility = VISIBLE
        rewardButton.setOnClickListener(ErrorRefreshClickListener(this, 0))
        errorCodeView.text = code

    }

    fun setList(camps: ArrayList<Campaign>) {
        // Undoes setError: the pager is shown again and the error panel is removed from layout
        // before the new campaigns are loaded.
        pagerView.visibility = VISIBLE
        errorLayout.visibility = GONE
        pagerView.setList(camps)
    }

    fun setPriceDecimal(priceDecimal: Int) {
        pagerView.setPriceDecimal(priceDecimal)
    }

    fun setTitleText(text: String?) {
        titleView.text = text
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
