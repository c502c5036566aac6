/*
 * Checks the community screen against a stub server. After a sign-up stores a token, the
 * activity's pager adapter must receive the server's three tabs in order, and the third tab's
 * custom view must show its display name. ActivityLauncher.start with a tab key then starts a
 * second CommunityActivity, whose pager must move to that tab's position.
 */
package com.norlanor.presenter.community

import android.os.Looper
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ItemCommunityTabBinding
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The community screen: its tabs come from the server, each with its name, and a link picks a tab. */
@RunWith(RobolectricTestRunner::class)
class CommunityActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theServersTabsShowWithTheirNamesAndALinkOpensItsTab() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        // The token is nullable in the response, hence the !!; the screen's tab request is made
        // with the stored token.
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)

        val activity = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()
        // Polls up to 100 rounds of idling plus a 50 ms sleep until the adapter holds all three
        // fragments.
        for (i in 0 until 100) {
            if (activity.adapter.fragments.size == 3) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(listOf("self_meeting", "sologram", "love_knowledge"), activity.adapter.fragments.map { it.first })
        val tab = activity.binding.tabLayout.getTabAt(2)!!
        assertEquals("Love knowledge", ItemCommunityTabBinding.bind(tab.customView!!).text.text.toString())

        // "sologram" is second in the list checked above, so the new screen's pager must end at
        // index 1.
        CommunityActivity.ActivityLauncher.start(activity, null, "sologram")
        val next = shadowOf(activity).nextStartedActivity
        val second = Robolectric.buildActivity(CommunityActivity::class.java, next).setup().get()
        for (i in 0 until 100) {
            if (second.binding.pager.currentItem == 1) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(1, second.binding.pager.currentItem)
    }
}
