package unnamed

import api.UploadService
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The playground tab's sections (ReactiveToggleState, as PlayGroundFragment fetches them): another member's sologram post shows in its row. */
@RunWith(RobolectricTestRunner::class)
class PlayGroundTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSectionsComeInTheServersOrderWithTheNewestSologramPosts() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        val tokens = listOf("a@x.example", "b@x.example").map {
            RetrofitCreator.create(retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", it).add("password", "pw").build()).blockingGet().token!!
        }
        prefs.putString("facebook_token", tokens[1])
        val upload = retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "hello", "cat").blockingGet()
        prefs.putString("facebook_token", tokens[0])

        val viewModel = ReactiveToggleState(RetrofitCreator.create(retrofit, ToggleRepository::class.java))
        val items = runBlocking { viewModel.fetchPlayGroundItems() }

        assertEquals(listOf("search_bar", "sologram", "voice_message", "voice_chat"), items.sectionOrder)
        assertEquals(listOf(photoUrl), items.playGroundSologram!!.feeds.map { it.photo })
    }
}
