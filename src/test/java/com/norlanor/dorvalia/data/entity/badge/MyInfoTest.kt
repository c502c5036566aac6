/*
 * Parses a tab-count JSON with Gson and checks that the app icon badge sums tabs 1 through 7
 * (1+2+…+7 = 28). Live (100) and check-in (1000) are left out; counting either would show as 128
 * or 1028. It also checks the app_name string resource.
 */
package com.norlanor.dorvalia.data.entity.badge

import com.DorvaLia.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyInfoTest {
    @Test
    fun appIconBadgeCountsTheServerTabsButLiveAndCheckIn() {
        val json = """{"tab_new_card":1,"tab_choice":2,"tab_community":3,"tab_all_card":4,"tab_square":5,
            "tab_chat":6,"tab_menu":7,"tab_live":100,"tab_checkin":1000}"""
        val info = Gson().fromJson(json, MyInfo::class.java)
        assertEquals(28, info.getAppIconBadgeCount())
        assertEquals("Dorvalia", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
