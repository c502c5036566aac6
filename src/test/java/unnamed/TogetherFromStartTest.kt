package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norlanor.dorvalia.data.entity.together.TogetherWriteRequest
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.together.storage.TogetherStorageActivity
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** dorvalia://together from the main screen: at the device's location (Android's LocationManager), another member's post nearby shows, and its menu opens the writer's profile; the inbox button opens the member's own posts. */
@RunWith(RobolectricTestRunner::class)
class TogetherFromStartTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Each round advances the main looper's clock by 100 ms, so delayed posts fire as well as due
     * ones. It runs up to 100 rounds and returns as soon as until() holds.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aNearbyPostShowsAndItsMenuOpensTheWritersProfile() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        fun signUp(email: String) = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        // The writer signs up first and writes the post at 37.5, 127.0 with its own token. Then
        // the reader signs up and becomes the signed-in member.
        prefs.putString("facebook_token", signUp("w@x.example"))
        runBlocking {
            TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java))
                .writePost(TogetherWriteRequest(null, "lunch", "Lunch at noon?", 37.5, 127.0, "Seoul"))
        }
        val me = signUp("r@x.example")
        prefs.putString("facebook_token", me)
        // Agrees to the location terms on the server as the reader, so they are already agreed
        // when the tab opens.
        runBlocking { RetrofitCreator.create(retrofit, UserApi3::class.java).consentLocTos("1", me) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 37.501 lies about 110 m north of the post's 37.5 at the same longitude (0.001 degree of
        // latitude is roughly 111 m).
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.501; longitude = 127.0; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Twenty rounds give MainActivity's startup two seconds of looper time and about one
        // second of real time before the command runs.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://together"), main)
        // The command only starts an intent. Delivering that intent to the running MainActivity as
        // a new intent is what brings up the together tab.
        controller.newIntent(shadowOf(main).nextStartedActivity)
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        var together: TogetherFragment? = null
        // The poll stores the visible TogetherFragment as a side effect. The non-null result ends
        // the wait.
        idle { home.childFragmentManager.fragments.filterIsInstance<TogetherFragment>().firstOrNull { it.isVisible }.also { together = it } != null }
        // ViewModelProvider on the fragment returns the TogetherViewModel already in the
        // fragment's store, the one its screen shows.
        val posts = ViewModelProvider(together!!)[TogetherViewModel::class.java]
        idle { posts.uiState.value.posts.posts.isNotEmpty() }
        assertEquals(listOf("Lunch at noon?"), posts.uiState.value.posts.posts.map { it.content })

        // The post's menu button (PostMenuButton's onClick, TogetherScreen's onDismiss).
        together!!.showMenu(posts.uiState.value.posts.posts[0])
        shadowOf(Looper.getMainLooper()).idle()

        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the menu must start ProfileActivity for the post's writer and mark the post as
        // opened.
        shadowOf(menu.listView).performItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(posts.uiState.value.posts.posts[0].userIdx, opened.getIntExtra("user_idx", 0))
        assertEquals(true, posts.uiState.value.posts.posts[0].isOpened)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // Walks the view tree level by level, each level made of the children of the previous
        // level's ViewGroups, and ends with null on an empty level. The first RootForTest found is
        // the Compose host, which is measured and laid out before its semantics are read.
        val root = generateSequence(listOf(view)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().firstNotNullOf { it as? RootForTest }.apply { measureAndLayoutForTest() }
        // Flattens the unmerged tree depth first, so descendants merged into a parent can still be
        // matched.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun click(node: SemanticsNode) {
        var n = node
        // The node that carries a description may not be the clickable one, so this climbs to the
        // nearest ancestor with OnClick. The !! fails the test if no ancestor has one.
        while (SemanticsActions.OnClick !in n.config) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInboxButtonOpensTheMembersOwnPosts() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        fun signUp(email: String) = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
        val data = TogetherDataSourceImpl(RetrofitCreator.create(retrofit, TogetherRemoteService::class.java))
        val me = signUp("own@x.example")
        prefs.putString("facebook_token", me)
        // The member writes the post with its own token. Another member then answers it, and the
        // token is switched back before MainActivity starts, so the screen runs as the writer.
        runBlocking { data.writePost(TogetherWriteRequest(null, "lunch", "Lunch at noon?", 37.5, 127.0, "Seoul")) }
        // Another member answers it: the post gets its new badge.
        prefs.putString("facebook_token", signUp("other@x.example"))
        // single() also checks that the answering member sees exactly this one post.
        runBlocking { data.sendMessage(data.fetchNearby(37.5, 127.0, 0, null).data.posts.single().idx, 37.5, 127.0, "Me too") }
        prefs.putString("facebook_token", me)

        // No location permission: the tab asks for it, its inbox button beside the prompt.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://together"), main)
        controller.newIntent(shadowOf(main).nextStartedActivity)
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        var together: TogetherFragment? = null
        idle { home.childFragmentManager.fragments.filterIsInstance<TogetherFragment>().firstOrNull { it.isVisible }.also { together = it } != null }
        // Clicks the first node whose content description contains "inbox", through its clickable
        // ancestor.
        click(nodes(together!!.requireView()).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("inbox") == true })

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(TogetherStorageActivity::class.java.name, opened.component!!.className)
        // Starting the storage screen from the intent the tab built checks that the intent carries
        // what the screen needs. visible() makes the activity visible so its content is drawn.
        val storage = Robolectric.buildActivity(TogetherStorageActivity::class.java, opened).setup().visible().get()
        idle { storage.viewModel.state.value.togetherInboxData.posts.isNotEmpty() }
        val post = storage.viewModel.state.value.togetherInboxData.posts.single()
        assertEquals("Lunch at noon?", post.content)
        assertEquals(true, post.newBadge)
        // No post index came with it: the storage opens no requests screen over itself.
        assertEquals(null, shadowOf(storage).nextStartedActivity)
    }
}
