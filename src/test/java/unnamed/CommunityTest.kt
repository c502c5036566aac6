/*
 * Exercises the sologram and together features through the app's repositories and view models,
 * against a stub server that @Before starts fresh for each test. It also tests the upload screen's
 * photo picker and tag fields on their own. Setup signs up two members and keeps their tokens in
 * order, and actAs swaps which token sits in preferences, so a test can write as one member and
 * read as the other. Feed and reaction tests chain uploads, posts, likes, blocks and deletes, then
 * read the feeds back. Together tests run the writing screen's view model with a fixed or failing
 * location provider and collect its effects.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import com.DorvaLia.helpers.PermissionHelper
import com.norlanor.presenter.sologram.upload.HashTagUploadFlexView
import com.norlanor.presenter.sologram.upload.HashTagUploadView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.DorvaLia.helpers.PermissionRequestHandler
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import api.UploadService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import java.io.File
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlanor.presenter.together.create.CreateEffect
import com.norlanor.presenter.together.create.CreateEvent
import com.norlanor.presenter.together.create.TogetherCreateViewModel
import io.reactivex.Single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The sologram and together jobs through the app's repository, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    /**
     * Tokens in sign-up order: index 0 belongs to the first member, whom actAs(1) selects.
     */
    private val users = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) users += RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Members are numbered from 1, so actAs(2) puts the second sign-up's token in place. A value
     * of 0 or above 2 throws.
     */
    private fun actAs(idx: Int) = preferences.putString("facebook_token", users[idx - 1])

    /**
     * Each call makes a new wrapper over the one Retrofit. Switching members happens through
     * preferences, not through the wrapper.
     */
    private fun sologram(): SologramRepository = SologramApiWrapper(RetrofitCreator.create(retrofit, SologramApi::class.java))

    @Test
    fun aReactionShowsOnThePostsNoticeBoardOncePerMember() {
        actAs(2)
        sologram().likeItem(7).blockingGet()
        // Liking twice leaves the count at 1, so a member's repeat like is not counted again.
        assertEquals(1, sologram().likeItem(7).blockingGet().data!!.likeCount)

        actAs(1)
        val reactions = sologram().getReactions(7, null).blockingGet().data!!.reactions!!
        // Read as member 1, post 7's board shows exactly one reaction, member 2's.
        assertEquals(listOf(2), reactions.map { it.reactedUser.userIdx })
        assertEquals("like", reactions[0].reactionId)
        // Post 8 had no like, so it lists none.
        assertEquals(0, sologram().getReactions(8, null).blockingGet().data!!.reactions!!.size)
    }

    /**
     * One fixed place, which the provider below returns on both its Rx and suspend paths.
     */
    private val here = DeviceLocationData(37.5, 127.0, "Seoul")
    private val place = object : ConfigProvider {
        override fun observeConfig() = Single.just(here)
        override suspend fun getConfig() = Result.success(here)
    }

    /** Writes a together post as the writing screen does; returns the effects it showed. */
    private fun write(message: String): List<CreateEffect> {
        // A new view model per call, so neither the refused text nor earlier effects carry over
        // between writes.
        val vm = TogetherCreateViewModel(SavedStateHandle(), TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java)), place)
        val effects = mutableListOf<CreateEffect>()
        // Collects in the view model's own scope, which runs while the looper is pumped below.
        vm.viewModelScope.launch { vm.effects.toList(effects) }
        // A 61-character message is refused, so the state's message stays empty, as the next line
        // asserts.
        vm.handleEvent(CreateEvent.WriteMessage("x".repeat(61)))
        assertEquals("", vm.uiState.value.message)
        vm.handleEvent(CreateEvent.WriteMessage(message))
        // Requests the upload with no image.
        vm.handleEvent(CreateEvent.RequestUpload(null))
        // Up to 60 rounds of looper idling plus 50 ms (about 3 s), stopping at the first effect.
        for (i in 0 until 60) if (effects.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return effects
    }

    @Test
    fun aTogetherPostWithTextIsUploadedAndOneWithoutIsRefused() {
        actAs(1)
        assertEquals(listOf(CreateEffect.ShowUploadSuccess("Your friends nearby can see it now.")), write("Lunch at noon?"))
        // An empty message yields exactly one effect, an error.
        assertTrue(write("").single() is CreateEffect.ShowError)
    }

    @Test
    fun anUploadWhosePlaceLookupFailsStopsLoadingAndShowsTheError() {
        actAs(1)
        val nowhere = object : ConfigProvider {
            override fun observeConfig() = Single.just(here)
            // The place lookup fails, so the upload is expected to end in one error effect with
            // loading switched back off.
            override suspend fun getConfig() = Result.failure<DeviceLocationData>(java.io.IOException("no network"))
        }
        val vm = TogetherCreateViewModel(SavedStateHandle(), TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java)), nowhere)
        val effects = mutableListOf<CreateEffect>()
        vm.viewModelScope.launch { vm.effects.toList(effects) }
        vm.handleEvent(CreateEvent.WriteMessage("Lunch at noon?"))
        vm.handleEvent(CreateEvent.RequestUpload(null))
        for (i in 0 until 60) if (effects.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(effects.single() is CreateEffect.ShowError)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun aSologramPostUploadedAsTheUploadScreenDoesShowsInItsAuthorsFeedWithItsReactions() {
        actAs(1)
        // GsonProvider.retrofit is shared state, and pointing it at this test's Retrofit sends
        // UploadService calls to this stub.
        GsonProvider.retrofit = retrofit
        val upload = GsonProvider.retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The three bytes go as the "photo" form part, named photo.jpg, with type image/jpeg.
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        assertTrue(upload.postFeed(photoUrl, "first", "cat").blockingGet().isResponseSuccessful())
        assertTrue(upload.postFeed(photoUrl, "second", "cat,home").blockingGet().isResponseSuccessful())
        // Posting a photo URL the stub never issued fails, and blockingGet rethrows the failure.
        assertThrows(Exception::class.java) { upload.postFeed(server.url() + "sologram/photo/99", "x", "").blockingGet() }

        actAs(2)
        // Member 2 likes post 2, which later shows among the author's recent reactions.
        sologram().likeItem(2).blockingGet()
        val feeds = sologram().fetchUserFeeds(2).blockingGet().feeds!!
        // Newest first. The tag string "cat,home" comes back split into two tags.
        assertEquals(listOf("second", "first"), feeds.map { it.content })
        assertEquals(listOf("cat", "home"), feeds[0].tags!!.normal)
        assertEquals(listOf("first"), sologram().fetchUserFeeds(1).blockingGet().feeds!!.map { it.content })
        assertEquals(2, sologram().fetchPartnerFeeds(1, 2, "sologram_my_feed").blockingGet().feeds!!.size)
        val author = sologram().fetchPartnerProfile(1, 2, 0).blockingGet()
        assertEquals(1, author.user.userIdx)
        assertEquals(listOf(2), author.recentReactions!!.map { it.reactedUser.userIdx })
    }

    @Test
    fun theSologramMainFeedListsEveryMembersPostsNewestFirstPagesByTheLastOneAndDropsABlockedMember() {
        actAs(1)
        GsonProvider.retrofit = retrofit
        val upload = GsonProvider.retrofit.create(UploadService::class.java)
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val part = MultipartBody.Part.createFormData("photo", "photo.jpg", file.asRequestBody("image/jpeg".toMediaType()))
        val photoUrl = upload.uploadPhoto("photo", part).blockingGet().data!!.photoUrl
        upload.postFeed(photoUrl, "one's", "cat").blockingGet()
        actAs(2)
        upload.postFeed(photoUrl, "two's", "dog").blockingGet()

        // the main feed's first page and the next one after post 2, as SologramFeedModel asks for them
        assertEquals(listOf("two's", "one's"), sologram().getFeedByKey("all", null, null).blockingGet().data!!.detailFeeds!!.map { it.content })
        assertEquals(listOf("one's"), sologram().getFeedByKey("all", null, 2).blockingGet().data!!.detailFeeds!!.map { it.content })
        assertEquals(listOf("one's"), sologram().getFeedByKey("all", "cat", null).blockingGet().data!!.detailFeeds!!.map { it.content })

        // Member 2 blocks member 1, after which member 1's post leaves member 2's main feed.
        assertTrue(sologram().blockUser(1).blockingGet().isResponseSuccessful())
        assertEquals(listOf("two's"), sologram().getFeedByKey("all", null, null).blockingGet().data!!.detailFeeds!!.map { it.content })
        // only its author deletes a post
        assertThrows(Exception::class.java) { sologram().deleteFeed(1).blockingGet() }
        actAs(1)
        sologram().deleteFeed(1).blockingGet()
        // Post 1 is gone, and member 2's post still shows for member 1.
        assertEquals(listOf("two's"), sologram().getFeedByKey("all", null, null).blockingGet().data!!.detailFeeds!!.map { it.content })
    }

    @Test
    fun theUploadScreensPickerOpensTheGalleryOnlyOncePermittedAndHandsOnThePickedFile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = PermissionHelper(activity)
        var picked: String? = null
        // Request code 9992 ties both the permission result and the activity result to this
        // registration. The callback records the picked path.
        helper.register({ picked = it }, PermissionRequestHandler(helper), 9992)
        // Pops the next intent started for a result and checks whether it is the content picker.
        // Each call consumes one intent.
        val gallery = { shadowOf(activity).nextStartedActivityForResult?.intent?.action == Intent.ACTION_GET_CONTENT }
        assertFalse(gallery())
        // A denied result starts nothing.
        helper.dispatcher.onRequestPermissionsResult(9992, arrayOf(PermissionHelper.PERMISSION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(gallery())
        helper.dispatcher.onRequestPermissionsResult(9992, arrayOf(PermissionHelper.PERMISSION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(gallery())

        val file = File.createTempFile("pic", ".jpg")
        // A cancelled result hands nothing on, even though it carries data.
        helper.onActivityResult(9992, Activity.RESULT_CANCELED, Intent().setData(Uri.fromFile(file)))
        assertNull(picked)
        helper.onActivityResult(9992, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // An OK result hands on the file's path.
        assertEquals(file.path, picked)
    }

    @Test
    fun theUploadScreensTagFieldsGrowOnNextUpToFiveAndTheLastOneStays() {
        val tags = HashTagUploadFlexView(RuntimeEnvironment.getApplication(), null)
        val field = { i: Int -> (tags.getChildAt(i) as HashTagUploadView).binding.editText }
        // NEXT on the empty first field adds no field.
        field(0).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(1, tags.childCount)
        // Each round fills the last field and presses NEXT. After round 0 there are 2 fields and
        // after round 3 there are 5, but round 4's NEXT adds no sixth, so five is the cap.
        for (i in 0 until 5) {
            field(tags.childCount - 1).setText("tag$i")
            field(tags.childCount - 1).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        }
        assertEquals(5, tags.childCount)
        assertEquals(listOf("tag0", "tag1", "tag2", "tag3", "tag4"), tags.getChildContents())

        val delete = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        field(4).setText("")
        // Delete on an empty field that isn't the only one removes it, taking 5 fields to 4.
        field(4).dispatchKeyEvent(delete)
        assertEquals(4, tags.childCount)
        // Empties the last field and presses delete until one field remains.
        while (tags.childCount > 1) { field(tags.childCount - 1).setText(""); field(tags.childCount - 1).dispatchKeyEvent(delete) }
        field(0).setText("")
        field(0).dispatchKeyEvent(delete)
        // Delete on the only field, even when it is empty, keeps it.
        assertEquals(1, tags.childCount)
    }
}
