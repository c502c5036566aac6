package com.norlanor.presenter.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.DorvaLia.R
import com.norlanor.presenter.splash.SplashActivity
import com.norlanor.presenter.sologram.main.SologramMainActivity
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import unnamed.FeatureFlagState
import unnamed.MyProfileRepositoryImpl
import unnamed.PreferenceManager
import unnamed.ProfileService
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.io.File
import java.time.Duration

/**
 * My photo book, opened from the start by a notification's dorvalia://photobook (splash → main, which runs it), adds
 * a photo: its upload button, an album pick, the crop, then the upload screen sends the photo with its caption; back
 * in the book, the photo is in its list, and my profile lists it in its photo book.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoBookUploadActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
    }

    @Test
    fun aCroppedAlbumPhotoIsUploadedFromMyPhotoBookAndShowsInIt() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        FeatureFlagState(prefs).saveUser(0, 1, "a", false)

        startMain(Intent(app, SplashActivity::class.java)
            .putExtra("dorvaliaCommand", "dorvalia://photobook?other_user_idx=1&refer_from=web_profile"))
        val book = Robolectric.buildActivity(SologramMainActivity::class.java, nextStarted()).setup().get()
        val upload = book.findViewById<View>(R.id.photobook_main_upload_button)!!
        upload.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

        val pick = shadowOf(book).nextStartedActivityForResult
        shadowOf(book).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/1")))
        val crop = shadowOf(book).nextStartedActivityForResult
        val cropped = File(app.cacheDir, "cropped.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(book).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))

        val opened = shadowOf(book).nextStartedActivityForResult
        assertEquals(PhotoBookUploadActivity::class.java.name, opened.intent.component!!.className)
        val screen = Robolectric.buildActivity(PhotoBookUploadActivity::class.java, opened.intent).setup().get()
        screen.findViewById<EditText>(R.id.comment)!!.setText("At the beach")
        shadowOf(screen).clickMenuItem(R.id.upload_photo)
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        shadowOf(book).receiveResult(opened.intent, Activity.RESULT_OK, null)
        idleUntil { book.getFeedList().any { it.feedIdx > 0 } }
        // the refresh's loading row can start a next-page load of its own (the grid's scroll listener), which may
        // append the same first page: the book's posts are the one uploaded
        val cells = book.getFeedList().filter { it.feedIdx > 0 }
        assertEquals(listOf(1), cells.map { it.feedIdx }.distinct())
        val shown = cells.first()
        assertEquals("At the beach", shown.contentText)
        assertEquals(listOf<Byte>(1, 2, 3), java.net.URL(shown.feedPicture).readBytes().toList())
        // my profile lists it in its photo book
        val mine = runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).getMyProfile().getOrThrow() }
        assertEquals(listOf(shown.feedPicture), mine.photoBooks.map { it.url })
    }
}
