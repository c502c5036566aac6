package com.norlanor.presenter.selfielab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.presenter.splash.SplashActivity
import com.norlanor.presenter.selfielab.ui.SelfieLabMainActivity
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.SelfieItemType
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.io.File
import java.time.Duration

/**
 * A notification's dorvalia://selfie opens, from the start (splash → main, which runs it), the selfie lab with my six
 * photo slots (its entry screen over them on a first visit); a tap on an empty slot picks an album photo, which is
 * cropped, uploaded and fills that slot; set as my profile, its score shows in the slot.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieLabProfileActivityTest {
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
    fun aCroppedPhotoFillsThePickedSlotAndItsScoreShows() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        startMain(Intent(app, SplashActivity::class.java).putExtra("dorvaliaCommand", "dorvalia://selfie"))
        val screen = Robolectric.buildActivity(SelfieLabProfileActivity::class.java, nextStarted()).setup().get()
        idleUntil { screen.profileItems != null }
        assertEquals(List(6) { SelfieItemType.EMPTY }, screen.profileItems!!.map { it.type })

        // a first visit shows the lab's entry screen over the slots; its button goes back to them
        val entry = Robolectric.buildActivity(SelfieLabMainActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        entry.findViewById<View>(R.id.selfie_change_profile)!!.performClick()
        assertEquals(SelfieLabProfileActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)
        assertTrue(entry.isFinishing)

        // slot 2 tapped (photo permissions granted): the album pick, then the crop screen hands back the cropped file
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        layOut(screen)
        screen.changeProfileList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/1")))
        val crop = shadowOf(screen).nextStartedActivityForResult
        val cropped = File(app.cacheDir, "crop.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        idleUntil { screen.profileItems!![2].type == SelfieItemType.PHOTO }
        assertTrue(screen.profileItems!![2].photoPath!!.endsWith("/image_1.jpg"))

        // set as my profile: the lab's score of the photo (every byte value used: 1.00) shows in its slot
        screen.findViewById<View>(R.id.bt_selfie_change_profile)!!.performClick()
        idleUntil { screen.profileItems!![2].score != null }
        layOut(screen)
        assertEquals("1.00", screen.changeProfileList.getChildAt(2).findViewById<TextView>(R.id.selfie_profile_score)!!.text.toString())
    }

    /** A score of 0.29 shows as 0.29: its hundredths are kept, not cut to 0.28 by the double's rounding. */
    @Test
    fun aScoreKeepsItsHundredths() = assertEquals(0.29, SelfieLabProfileActivity.parseScore("0.29"), 0.0)

    private fun layOut(screen: SelfieLabProfileActivity) {
        screen.changeProfileList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        screen.changeProfileList.layout(0, 0, 1080, 1920)
    }
}
