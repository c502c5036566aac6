package com.norlanor.presenter.selfielab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.norlanor.manager.CommonDorvaliaCommandManager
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
import unnamed.stubRetrofit
import java.io.File
import java.time.Duration

/** dorvalia://selfie opens the selfie lab with my six photo slots; a cropped photo is uploaded and fills the slot picked. */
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
    fun theSlotsLoadAndACroppedPhotoIsUploadedIntoThePickedSlot() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "selfie")
        val screen = Robolectric.buildActivity(SelfieLabProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { screen.profileItems != null }
        assertEquals(List(6) { SelfieItemType.EMPTY }, screen.profileItems!!.map { it.type })

        // the crop screen's result for slot 2: the cropped picture's file, as UCrop hands it back
        val cropped = File(app.cacheDir, "crop.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        screen.pendingIndex = 2
        screen.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        idleUntil { screen.profileItems!![2].type == SelfieItemType.PHOTO }
        assertTrue(screen.profileItems!![2].photoPath!!.endsWith("/image_1.jpg"))
    }
}
