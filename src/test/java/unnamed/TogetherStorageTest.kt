/*
 * Drives TogetherStorageViewModel, TogetherFriendsViewModel and TogetherStorageActivity against
 * the stub server. Before each test, member 1 writes a post and member 2 answers it with a
 * message, and member 1 is left signed in. Side effects are gathered by launching toList on the
 * model's own scope before the first action, so events emitted later end up in the list.
 * failingOnce wraps the data source so that one chosen call throws an IOException once; tests use
 * it to check that an error shows and that the next refresh recovers.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import com.norlanor.presenter.together.friends.TogetherFriendsViewModel
import com.norlanor.presenter.together.friends.UserAction
import com.norlanor.presenter.together.friends.ViewEffect
import com.norlanor.presenter.together.storage.StorageAction
import com.norlanor.presenter.together.storage.StorageEvent
import com.norlanor.presenter.together.storage.TogetherStorageViewModel
import com.norlanor.presenter.together.storage.TogetherStorageActivity
import com.norlanor.presenter.together.friends.TogetherFriendsActivity
import android.content.Intent
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import java.time.Duration
import stubserver.StubServer

/** The together inbox (TogetherStorageViewModel) and the requests to a post (TogetherFriendsViewModel, its screen's request cards), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class TogetherStorageTest {
    private lateinit var server: StubServer
    private lateinit var preferences: PreferenceManager
    private lateinit var retrofit: Retrofit
    /**
     * Tokens in sign-up order. Member n's token sits at index n - 1, which actAs relies on.
     */
    private val users = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) users += RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        // Member 1 writes a post, member 2 answers it with a message.
        actAs(1)
        runBlocking { together.writePost(TogetherWriteRequest(null, "lunch", "Lunch at noon?", 37.5, 127.0, "Seoul")) }
        actAs(2)
        runBlocking {
            // Member 2 sees only this post nearby, so single() takes it.
            val post = together.fetchNearby(37.5, 127.0, 0, null).data.posts.single()
            together.sendMessage(post.idx, 37.5, 127.0, "Me too")
        }
        actAs(1)
    }

    @After
    fun tearDown() = server.stop()

    private fun actAs(idx: Int) = preferences.putString("facebook_token", users[idx - 1])

    /**
     * A getter, so every use builds a new data source. All of them share the one Retrofit and
     * therefore whatever token is stored at the time.
     */
    private val together get() = TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java))

    private fun idleUntil(done: () -> Boolean) {
        // Up to 200 rounds of idle plus 50 ms, about ten seconds. Once done() holds, the remaining
        // rounds spin without waiting.
        for (i in 0 until 200) if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun theInboxListsOwnPostsAndADeleteTakesOneOff() {
        val vm = TogetherStorageViewModel(together)
        val events = mutableListOf<StorageEvent>()
        // Collection starts before the first intent, so no event sent after this point is missed.
        vm.viewModelScope.launch { vm.sideEffectsFlow.toList(events) }
        vm.onIntent(StorageAction.Refresh)
        idleUntil { vm.state.value.togetherInboxData.posts.isNotEmpty() }
        val post = vm.state.value.togetherInboxData.posts.single()
        assertEquals("Lunch at noon?", post.content)
        assertEquals(true, post.newBadge)

        // The post must leave the state once the server accepts the delete.
        vm.onIntent(StorageAction.Delete(post))
        idleUntil { vm.state.value.togetherInboxData.posts.isEmpty() }
        assertTrue(vm.state.value.togetherInboxData.posts.isEmpty())

        // The post is gone on the server too: a second delete is refused and shown as an error.
        vm.onIntent(StorageAction.Delete(post))
        // single() also checks that exactly one event came, and that it is the error.
        idleUntil { events.isNotEmpty() }
        assertTrue(events.single() is StorageEvent.ShowError)
    }

    /** The repository with its first call of [failing] failed, as a dropped connection does. */
    private fun failingOnce(failing: String) = object : TogetherDataSource by together {
        // failed belongs to this one wrapper, so each failingOnce instance fails its method at
        // most once; later calls pass through.
        var failed = false
        // Marks failed before throwing, so only the very first call throws.
        fun failOnce() { if (!failed) { failed = true; throw java.io.IOException("no network") } }
        override suspend fun loadStorage(cursor: Int?): com.norlanor.dorvalia.data.entity.together.TogetherInboxResponse {
            // Only the method named by failing ever throws. The other override and every delegated
            // method pass straight through.
            if (failing == "loadStorage") failOnce()
            return together.loadStorage(cursor)
        }
        override suspend fun fetchFriendRequests(togetherIdx: Int, lastId: Int?): com.norlanor.dorvalia.data.entity.together.TogetherSendsResponse {
            if (failing == "fetchFriendRequests") failOnce()
            return together.fetchFriendRequests(togetherIdx, lastId)
        }
    }

    @Test
    fun aFailedInboxLoadLetsTheNextRefreshListThePosts() {
        val vm = TogetherStorageViewModel(failingOnce("loadStorage"))
        val events = mutableListOf<StorageEvent>()
        vm.viewModelScope.launch { vm.sideEffectsFlow.toList(events) }
        vm.onIntent(StorageAction.Refresh)
        idleUntil { events.isNotEmpty() }
        // The failed first load yields one error event and leaves the list empty.
        assertTrue(events.single() is StorageEvent.ShowError)

        vm.onIntent(StorageAction.Refresh)
        idleUntil { vm.state.value.togetherInboxData.posts.isNotEmpty() }
        assertEquals("Lunch at noon?", vm.state.value.togetherInboxData.posts.single().content)
    }

    @Test
    fun aFailedRequestsLoadLetsTheNextRefreshListTheRequests() {
        // Reads the post's idx from member 1's own storage, because the requests screen is opened
        // with it.
        val postIdx = runBlocking { together.loadStorage(null).data.posts.single().idx }
        // NavArgs carries the extras the requests screen receives: the post idx and the location
        // label.
        val vm = TogetherFriendsViewModel(NavArgs(bundleOf("EXTRA_TOGETHER_IDX" to postIdx, "EXTRA_LOCATION" to "Seoul")), failingOnce("fetchFriendRequests"))
        val effects = mutableListOf<ViewEffect>()
        vm.viewModelScope.launch { vm.events.toList(effects) }
        // Started triggers the first load, which fails here. Refresh then retries it.
        vm.onAction(UserAction.Started)
        idleUntil { effects.isNotEmpty() }
        assertTrue(effects.single() is ViewEffect.ShowError)

        vm.onAction(UserAction.Refresh)
        idleUntil { vm.state.value.togetherSends.sends.isNotEmpty() }
        assertEquals("Me too", vm.state.value.togetherSends.sends.single().message)
    }

    @Test
    fun aRequestToThePostListsAndAnAcceptTakesItOff() {
        val postIdx = runBlocking { together.loadStorage(null).data.posts.single().idx }
        val vm = TogetherFriendsViewModel(NavArgs(bundleOf("EXTRA_TOGETHER_IDX" to postIdx, "EXTRA_LOCATION" to "Seoul")), together)
        val effects = mutableListOf<ViewEffect>()
        vm.viewModelScope.launch { vm.events.toList(effects) }
        vm.onAction(UserAction.Started)
        idleUntil { vm.state.value.togetherSends.sends.isNotEmpty() }
        val send = vm.state.value.togetherSends.sends.single()
        assertEquals("Me too", send.message)
        assertEquals("Seoul", vm.state.value.location)

        vm.onAction(UserAction.Accept(send))
        idleUntil { effects.isNotEmpty() }
        // Accept must emit exactly one effect, the accept dialog for this send, and remove the
        // send from the state.
        assertEquals(listOf<ViewEffect>(ViewEffect.ShowAcceptDialog(send)), effects)
        assertTrue(vm.state.value.togetherSends.sends.isEmpty())
        // Answered, the request no longer comes back.
        assertTrue(runBlocking { together.fetchFriendRequests(postIdx, null) }.data.sends.isEmpty())
    }

    @Test
    fun theInboxScreenListsOwnPostsAndOpensAPostsRequests() {
        val postIdx = runBlocking { together.loadStorage(null).data.posts.single().idx }
        // with a post's index (the extra the screen reads), its requests open on top of the inbox
        val app = RuntimeEnvironment.getApplication()
        val storage = Robolectric.buildActivity(TogetherStorageActivity::class.java, Intent(app, TogetherStorageActivity::class.java)
            .putExtra(TogetherStorageActivity.EXTRA_TOGETHER_IDX, postIdx).putExtra(TogetherStorageActivity.EXTRA_LOCATION, "Seoul")).setup().get()
        idleUntil { storage.viewModel.state.value.togetherInboxData.posts.isNotEmpty() }
        assertEquals("Lunch at noon?", storage.viewModel.state.value.togetherInboxData.posts.single().content)

        val next = shadowOf(storage).nextStartedActivity
        assertEquals(TogetherFriendsActivity::class.java.name, next.component!!.className)
        // The -1 default makes a missing idx extra fail the check.
        assertEquals(postIdx, next.getIntExtra(TogetherStorageActivity.EXTRA_TOGETHER_IDX, -1))
    }
}
