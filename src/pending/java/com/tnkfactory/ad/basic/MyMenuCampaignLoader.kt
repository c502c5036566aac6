/*
 * Fetches the multi-campaign join list and hands the outcome to a TnkAdMyMenu on the main thread.
 * load() registers a success and an error callback on the repository request, then executes it. On
 * success the result is cast to an ArrayList and passed to showMenuList. On error the navigator's
 * loading indicator is hidden and showMenuError runs. Both paths need the menu's appCompatActivity
 * to be non-null.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.lifecycle.coroutineScope
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.TnkCore
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MyMenuCampaignLoader(private val menu: TnkAdMyMenu, private val view: View) {

    suspend fun load() {
        try {
            TnkCore.getOffRepository().getMultiCampaignJoinListItem()
                .setOnSuccess { result ->
                    onLoadSuccess(menu, view, result as ArrayList<Any?>)
                }
                .setOnError { onLoadError(menu, it) }
                .execute()
        }catch (e: Exception) {
            // Exceptions thrown while building or executing the request are only printed, so
            // neither callback runs and the menu is not told.
            e.printStackTrace()
        }
    }

    companion object {

        private fun onLoadSuccess(menu: TnkAdMyMenu, view: View, list: ArrayList<Any?>) {
            // Launching in the activity's lifecycle coroutineScope ties the UI update to the
            // activity's lifecycle and moves it onto the main thread.
            menu.appCompatActivity!!.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                showMenuList(menu, list, view)
            }
        }

        // 목록 load에 실패했을 때
        private fun onLoadError(menu: TnkAdMyMenu, e: TnkError) {
            // This is called on whatever thread delivered the error, before the switch to Main.
            menu.tnkNavi!!.showLoading(false)
            menu.appCompatActivity!!.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                showMenuError(menu, e)
            }
        }
    }
}
