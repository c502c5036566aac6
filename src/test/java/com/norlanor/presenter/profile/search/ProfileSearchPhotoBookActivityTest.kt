/*
 * Tests the photo book results screen on its own, built straight from createIntent rather than
 * from the search screen. signIn signs up one member, stores its token and sets the shared
 * GsonProvider.retrofit to the stub server's retrofit. The first test posts a results page into
 * the view model's loadMorePhotoBookEnd and taps a grid cell; the second passes a user and a
 * further number to createIntent, which makes the screen open that member's photo book at once,
 * and checks what the screen returns on back after that book reports the member as gone.
 */
package com.norlanor.presenter.profile.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import androidx.recyclerview.widget.RecyclerView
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
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/**
 * The photo book results of a search: opened on a member's photo, it first shows that member's photo book; a member
 * who left there (reported or blocked) is handed back to the search when the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSearchPhotoBookActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun signIn() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        // Assigned before any activity is built, so it already points at this test's server when
        // setup() runs.
        GsonProvider.retrofit = retrofit
        val token = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!
        prefs.putString("facebook_token", token)
    }

    @Test
    fun aTapOnAPhotoOfTheGridOpensItsOwnersPhotoBookAtThatPhoto() {
        signIn()
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ProfileSearchPhotoBookActivity::class.java,
            ProfileSearchPhotoBookActivity.createIntent(context, "chef", null, null),
        ).setup().get()
        // Lets the screen's own first load settle before the test posts a page of its own.
        shadowOf(Looper.getMainLooper()).idle()
        // No member holds a photo book here: a result page is handed to the grid the way the view model hands it.
        val photos = listOf(ProfileSearch.ProfilePhotoBook("http://x.example/1.jpg", 31, 7), ProfileSearch.ProfilePhotoBook("http://x.example/2.jpg", 45, 9))
        // Each ProfilePhotoBook here is (url, feed idx, user idx), as the asserts below show: the
        // cell at position 1 yields feed 45 and user 9.
        activity.viewModel.loadMorePhotoBookEnd.value = Pair(true, ProfileSearch.ProfilePhotoBookParent(photos, true, "2"))
        val grid = activity.requireViewById<RecyclerView>(R.id.profile_search_photobook_list)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        // Position 1 is the second photo, so the started intent must carry its owner 9 and its
        // feed 45.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(activity).nextStartedActivityForResult
        // Cells of the grid open their owner's photo book with request code 1004.
        assertEquals(1004, opened.requestCode)
        assertEquals(9, opened.intent.getIntExtra("user_idx", -1))
        assertEquals(45, opened.intent.getIntExtra("feed_idx", -1))
    }

    @Test
    fun aMemberWhoLeftFromTheOpenedPhotoBookGoesBackToTheSearch() {
        signIn()

        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            ProfileSearchPhotoBookActivity::class.java,
            ProfileSearchPhotoBookActivity.createIntent(context, "chef", 12, 3),
        ).setup()
        val activity = controller.get()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1005, opened.requestCode)
        assertEquals(12, opened.intent.getIntExtra("user_idx", -1))

        // Result code 10384 with user_idx 12 is how the opened book reports that the member left;
        // the screen collects 12 and, on back, returns RESULT_OK with "12" in remove_user_list as
        // a string.
        shadowOf(activity).receiveResult(opened.intent, 10384, Intent().putExtra("user_idx", 12))
        // The result is handled on the main looper, so it must run before the back press reads the
        // collected members.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("12", shadowOf(activity).resultIntent.getStringExtra("remove_user_list"))
    }
}
