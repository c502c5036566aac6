/*
 * Tests the search splash's popular tags within one test: first with no searches made, when the
 * list is hidden, then after three searches through the API, when "chef", searched twice, comes
 * first. popularWords() builds a new splash on each call, stores it in splash, waits for the view
 * model's popularWords to get a value and lays the list out so its rows exist. Tapping the first
 * tag then starts the search screen with that tag as its query.
 */
package com.norlanor.presenter.profile.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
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
import unnamed.GsonProvider
import unnamed.PreferenceManager
import unnamed.ProfileSearchApi
import unnamed.ProfileSearchViewModel
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The search splash: the keywords searched most show as popular tags (none yet: the list is hidden); a tag searches it. */
@RunWith(RobolectricTestRunner::class)
class ProfileSearchSplashActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Set by each popularWords() call; the tap and the started intent are read from the last
     * splash built.
     */
    private lateinit var splash: ProfileSearchSplashActivity

    private fun popularWords(): RecyclerView {
        splash = Robolectric.buildActivity(ProfileSearchSplashActivity::class.java).setup().get()
        // ViewModelProvider on the activity gives back the model held in its store, so this is the
        // one the screen observes.
        val tags = ViewModelProvider(splash)[ProfileSearchViewModel::class.java].popularWords
        // Idles first, then stops as soon as popularWords has any value, an empty one included;
        // after 100 rounds it gives up and lets the asserts report it.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (tags.value != null) break; Thread.sleep(20) }
        return splash.findViewById<RecyclerView>(R.id.profile_search_splash_popular_word_list)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 1920)
        }
    }

    @Test
    fun theMostSearchedKeywordsShowAsPopularTagsAndATagStartsItsSearch() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        GsonProvider.retrofit = retrofit
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", token)

        // No one has searched yet, so the splash hides the popular tag list.
        assertEquals(View.GONE, popularWords().visibility)

        val api = RetrofitCreator.create(retrofit, ProfileSearchApi::class.java)
        // "hiking" once and "chef" twice, so "chef" has the most searches and takes the first
        // chip.
        for (query in listOf("hiking", "chef", "chef")) api.search(query, "profile", null, null, null, null).blockingGet()
        val list = popularWords()
        assertEquals(View.VISIBLE, list.visibility)
        // The list's first row holds the tags as a flexbox of chips, each chip's first child being
        // its text.
        val chips = list.getChildAt(0).findViewById<ViewGroup>(R.id.flexBoxPopularTag)!!
        val first = chips.getChildAt(0) as ViewGroup
        assertEquals("chef", (first.getChildAt(0) as TextView).text.toString())

        first.performClick()
        val search = shadowOf(splash).nextStartedActivity
        assertEquals(ProfileSearchActivity::class.java.name, search.component!!.className)
        // The tapped tag's text goes to the search screen as search_query.
        assertEquals("chef", search.getStringExtra("search_query"))
    }
}
