/*
 * Forwards analytics events to one replaceable listener, with event names from the Event constants
 * and parameter keys from the Param constants. Until setEventListener is called, logEvent goes to
 * a listener that discards everything. Each later call replaces the previous listener, so only the
 * most recently set one receives events.
 */
package com.tnkfactory.ad

import java.util.HashMap

object TnkAdAnalytics {

    /**
     * 파라미터 키 값
     */
    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_LOCATION = "item_location"
        const val ITEM_DATA = "item_data"
    }

    /**
     * 이벤트 명
     *
     */
    object Event {
        const val CLICK_AD = "tnk_ev_ad_click"
        const val JOIN_AD = "tnk_ev_ad_join"
        const val CLICK_BANNER = "tnk_ev_banner_click"

        const val CLICK_TODAY_AD = "tnk_ev_today_ad"

        const val CLICK_MENU = "tnk_ev_menu"

        const val SELECT_CATEGORY = "tnk_ev_category"
        const val SELECT_FILTER = "tnk_ev_filter"

        const val CLICK_EVENT = "tnk_ev_event_click"
        const val CLICK_RECOMMEND_EVENT = "tnk_ev_recommend_evnet"

        const val CLICK_RECOMMEND_AD = "tnk_ev_recommend_ad"

        const val CLICK_RECOMMEND_POPUP_AD = "tnk_ev_recommend_popup_item"

        const val SEARCH_CPS = "tnk_ev_search_cps"

        const val ACTIVITY_FINISH = "activity_finish"

        const val AD_DETAIL_CLOSE = "ad_detail_close";
    }

    interface TnkAdEVentListener {
        fun onEvent(event: String, params: HashMap<String, String>)
    }

   /**
    * The default listener does nothing. This is a public var, so assigning it directly works the
    * same as setEventListener.
    */
   var tnkAdEVentListener: TnkAdEVentListener = object : TnkAdEVentListener {
        override fun onEvent(event: String, params: HashMap<String, String>) {}
    }



    /**
     * Calls the current listener at once, on the caller's thread, and passes the same map instance
     * it was given.
     */
    fun logEvent(event: String, params: HashMap<String, String>) {
        tnkAdEVentListener.onEvent(event, params)
    }

    fun setEventListener(eventListener: TnkAdEVentListener) {
        tnkAdEVentListener = eventListener
    }

}
