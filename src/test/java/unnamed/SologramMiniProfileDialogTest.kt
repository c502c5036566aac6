/*
 * Shows SologramMiniProfileDialog for member 1 while acting as member 2, once before member 1 has
 * posted and once after. setUp points the shared GsonProvider.retrofit at the stub server before
 * anything else, and the UploadService used for posting is created from it too. The show helper
 * waits until the dialog either closes or fills its age text; these are the two results of its
 * load that the test checks.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.UploadService
import com.DorvaLia.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** The sologram mini profile of a post's author, loaded from the stub server. */
@RunWith(RobolectricTestRunner::class)
class SologramMiniProfileDialogTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private val tokens = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        GsonProvider.retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) tokens += RetrofitCreator.create(GsonProvider.retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
    }

    @After
    fun tearDown() = server.stop()

    /** Shows member 1's mini profile and waits for its load (Rx on the io scheduler, then the main looper). */
    private fun show(activity: FragmentActivity): SologramMiniProfileDialog {
        val dialog = SologramMiniProfileDialog(activity, 1, false, "sologram", true, true)
        dialog.show()
        // Because the counter is checked after each round, the do-while runs up to 101 rounds of
        // about 20 ms, and then returns the dialog whatever its state.
        var waits = 0
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // A dialog that has closed counts as finished, because a failed load dismisses it
            // instead of filling the age text.
            if (!dialog.isShowing || dialog.binding.ageView.text.isNotEmpty()) return dialog
            Thread.sleep(20)
        } while (waits++ < 100)
        return dialog
    }

    @Test
    fun anAuthorWithAPostIsShownAndOneWithoutClosesWithTheError() {
        // Member 2 is viewing while member 1 has no post yet, so the load is expected to fail.
        preferences.putString("facebook_token", tokens[1])
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val empty = show(activity)
        assertFalse(empty.isShowing)
        // The failure is reported as a toast with the InApp_error text.
        assertEquals(activity.getString(R.string.InApp_error), ShadowToast.getTextOfLatestToast())

        // The upload and the post must be made as member 1, so that member's token is stored
        // first.
        preferences.putString("facebook_token", tokens[0])
        val upload = GsonProvider.retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        // The photoUrl returned by the upload is passed as the post's image, with the text "hello"
        // and an empty third argument.
        upload.postFeed(upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl, "hello", "").blockingGet()

        // The view switches back to member 2, so the second load sees a member who now has a post.
        preferences.putString("facebook_token", tokens[1])
        val dialog = show(activity)
        assertTrue(dialog.isShowing)
        // A non-empty age text is also what show waits for, so this checks the exact value built
        // for this sign-up.
        assertEquals(", 0", dialog.binding.ageView.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.button.visibility)
    }
}
