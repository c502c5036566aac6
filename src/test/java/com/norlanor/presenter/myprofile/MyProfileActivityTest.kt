/*
 * Each test signs up a member on a StubServer and writes profile data to the stub through
 * MyProfileRepositoryImpl. It then opens MyProfileActivity by the launcher path in openMyProfile
 * and reads the screen's StateFlowHolder. The profile screen is built with Compose, so the basic
 * info row is found in the semantics tree under the RootForTest inside the window, and its OnClick
 * action is invoked directly. The last test saves new values through the repository while the
 * editor is open and checks that the screen shows them after the editor returns.
 */
package com.norlanor.presenter.myprofile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.DorvaLia.R
import com.norlanor.presenter.profileinput.EditBasicInfoActivity
import unnamed.EditBasicInfoViewModel
import androidx.fragment.app.FragmentActivity
import com.norlanor.components.widgets.MainNavigationView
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
import stubserver.StubServer
import unnamed.MyProfileRepositoryImpl
import unnamed.PreferenceManager
import unnamed.ProfileService
import unnamed.RetrofitCreator
import unnamed.StateFlowHolder
import unnamed.HomeTabsFragment
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.time.Duration

/**
 * From the start: the home tab's picture opens the main screen's drawer, whose picture opens my profile, loaded from
 * the server with what I entered; its basic info row opens the editor.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theEditProfileCommandShowsMyProfile() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        // The introduction is saved before the screen opens, so the screen's first load from the
        // server already contains it.
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editSelfIntroduction("I like hiking.").getOrThrow() }

        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, openMyProfile()).setup().get()
        // ViewModelProvider on the activity returns the holder the screen already uses, not a new
        // one.
        val model = ViewModelProvider(screen)[StateFlowHolder::class.java]
        // Polls up to 100 rounds of 100 ms of looper time plus 20 ms of sleep, stopping early once
        // `done` holds.
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 100) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        idleUntil { model.stateFlow.value.selfIntroduction.isNotEmpty() }
        assertEquals("I like hiking.", model.stateFlow.value.selfIntroduction)
    }

    @Test
    fun theBasicInfoRowOpensItsEditorWithMyBasicInfo() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        runBlocking { MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs).editBasicInfo(job = "Designer").getOrThrow() }

        // visible() attaches the window, which Compose needs before it builds the semantics tree
        // searched below.
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, openMyProfile()).setup().visible().get()
        val model = ViewModelProvider(screen)[StateFlowHolder::class.java]
        for (i in 0 until 100) {
            if (model.stateFlow.value.basicInfo.job.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // Gives the composition 500 ms of looper time to draw the loaded state before the tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val title = screen.getString(R.string.profile_basic_info_title)
        // Searches depth-first with children first, so it returns the deepest node whose Text
        // equals the row title, or null if none does.
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
        var row = find(rootOf(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The text node may not be clickable itself, so the search climbs to the nearest ancestor
        // with an OnClick action; if none exists, `row!!` throws.
        while (row != null && SemanticsActions.OnClick !in row.config) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()

        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(EditBasicInfoActivity::class.java.name, editor.component!!.className)
        val edit = Robolectric.buildActivity(EditBasicInfoActivity::class.java, editor).setup().get()
        // The editor shows the job saved before the profile opened, read from its own view model.
        assertEquals("Designer", ViewModelProvider(edit)[EditBasicInfoViewModel::class.java].readOnlyUiState.value.job.value)
    }

    @Test
    fun myProfileShowsWhatTheBasicInfoEditorSaved() {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, prefs)
        prefs.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        val profiles = MyProfileRepositoryImpl(RetrofitCreator.create(retrofit, ProfileService::class.java), prefs)
        runBlocking { profiles.editBasicInfo(job = "Designer").getOrThrow() }

        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, openMyProfile()).setup().visible().get()
        val model = ViewModelProvider(screen)[StateFlowHolder::class.java]
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 100) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        idleUntil { model.stateFlow.value.basicInfo.job.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val title = screen.getString(R.string.profile_basic_info_title)
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
        var row = find(rootOf(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        while (row != null && SemanticsActions.OnClick !in row.config) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The editor's intent is kept so that a result can be delivered for it later.
        val editor = shadowOf(screen).nextStartedActivity

        // the editor saves (the stub holds the new job and height) and closes without a result
        runBlocking { profiles.editBasicInfo(job = "Engineer", height = 180).getOrThrow() }
        // RESULT_CANCELED with no data still makes the screen show the server's new job and
        // height, as the next assertions check.
        shadowOf(screen).receiveResult(editor, android.app.Activity.RESULT_CANCELED, null)
        idleUntil { model.stateFlow.value.basicInfo.job == "Engineer" }
        assertEquals("Engineer", model.stateFlow.value.basicInfo.job)
        assertEquals(180, model.stateFlow.value.basicInfo.height)
    }

    /** The launcher to the main screen; the home tab's picture, then the drawer's picture: the screen they open. */
    private fun openMyProfile(): android.content.Intent {
        // Casts the screen that startMain returns to FragmentActivity to find its single
        // HomeTabsFragment.
        val main = startMain()
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        home.requireView().findViewById<View>(R.id.profile_image)!!.performClick()
        // Opening the drawer is queued on the main looper; idling lets it finish before the
        // drawer's picture is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<MainNavigationView>(R.id.main_navigation)!!.profileImage.performClick()
        // Returns the started intent and fails unless it targets MyProfileActivity.
        return nextStarted().also { assertEquals(MyProfileActivity::class.java.name, it.component!!.className) }
    }

    /**
     * Searches the view tree depth-first for the first view that is a RootForTest, meaning the
     * Compose host, and returns null if there is none.
     */
    private fun rootOf(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
}
