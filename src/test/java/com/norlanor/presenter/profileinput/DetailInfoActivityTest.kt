/*
 * Opens each of my profile's edit routes and checks that a save reaches the server and shows back
 * on my profile. openRow signs up, walks from main's home to MyProfileActivity, taps the row whose
 * text matches, checks the route extra on the started DetailInfoActivity and builds that page.
 * Both screens are Compose, so node() searches the semantics tree of the first RootForTest under
 * the decor view, text is typed through the SetText action, and click() waits for a matching text,
 * climbs to the nearest clickable ancestor and runs its OnClick. assertSavedAndShown waits for the
 * page to finish, passes its RESULT_OK back to my profile and polls the StateFlowHolder until the
 * saved value shows.
 */
package com.norlanor.presenter.profileinput

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.DorvaLia.R
import com.norlanor.components.widgets.MainNavigationView
import com.norlanor.presenter.myprofile.MyProfileActivity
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
import unnamed.HomeTabsFragment
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.StateFlowHolder
import unnamed.UserApi2
import unnamed.nextStarted
import unnamed.startMain
import unnamed.stubRetrofit
import java.time.Duration

/**
 * From the start to my profile, whose rows open DetailInfoActivity on their route: what is saved there reaches the
 * server, the page closes with RESULT_OK and my profile shows it.
 */
@RunWith(RobolectricTestRunner::class)
class DetailInfoActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun theIntroductionRowSavesMyIntroduction() {
        // The first node with a SetText action, in node()'s search order, is the page's text
        // field.
        val (profile, page) = openRow(R.string.profile_self_introduction_title, Destination.SelfIntroduction.route)
        node(page) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("I like hiking."))
        click(page, page.getString(R.string.profile_edit_save))
        assertSavedAndShown(profile, page) { it.stateFlow.value.selfIntroduction == "I like hiking." }
    }

    @Test
    fun theInterestsRowSavesAChosenAndAnOwnKeyword() {
        val (profile, page) = openRow(R.string.profile_interests, Destination.Interest.route)
        // "Hiking" is one of the offered keywords; "Pottery" is typed and added as an own keyword
        // before saving.
        click(page, "Hiking")
        node(page) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Pottery"))
        click(page, page.getString(R.string.profile_keyword_add))
        click(page, page.getString(R.string.profile_edit_save))
        // Compared as a set, so the order in which the two keywords come back does not matter.
        assertSavedAndShown(profile, page) { it.stateFlow.value.interest.toSet() == setOf("Hiking", "Pottery") }
    }

    @Test
    fun aDetailInfoRowSavesItsChoices() {
        // The row is found by the title "Character", and its page must start on the route
        // Destination.DetailInfo.build(2, "Character") gives.
        val (profile, page) = openRow("Character", Destination.DetailInfo.build(2, "Character"))
        click(page, "Calm")
        click(page, "Funny")
        click(page, page.getString(R.string.profile_edit_save))
        // The saved choices must come back as exactly this list, in this order.
        assertSavedAndShown(profile, page) { it.stateFlow.value.character?.selections == listOf("Calm", "Funny") }
    }

    /** Signs up, opens my profile from the start as the app does, taps the row titled [title]: the page it opens. */
    private fun openRow(title: Int, route: String) = openRow(RuntimeEnvironment.getApplication().getString(title), route)

    private fun openRow(title: String, route: String): Pair<MyProfileActivity, Activity> {
        val prefs = PreferenceManager(RuntimeEnvironment.getApplication())
        prefs.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        // A plain startMain() with no command: the profile is reached by taps, as a user would.
        val main = startMain()
        val home = (main as FragmentActivity).supportFragmentManager.fragments.single { it is HomeTabsFragment }
        // The home tab's profile image is tapped first; once the looper has run, main's navigation
        // view is tapped for my profile, whose start is then read from nextStarted().
        home.requireView().findViewById<View>(R.id.profile_image)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<MainNavigationView>(R.id.main_navigation)!!.profileImage.performClick()
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, nextStarted()).setup().visible().get()
        idle(500)
        // prefix is true because the row's text starts with the title and may go on after it.
        click(profile, title, prefix = true)
        val opened = shadowOf(profile).nextStartedActivityForResult.intent
        // The row must open the page on the expected route; a different route fails here, before
        // any input.
        assertEquals(route, opened.getStringExtra(DetailInfoActivity.Launcher.EXTRA_START_DESTINATION))
        val page = Robolectric.buildActivity(DetailInfoActivity::class.java, opened).setup().visible().get()
        idle(500)
        return profile to page
    }

    /** The page closes with RESULT_OK, which my profile receives; it then loads what [shown] looks for from the server. */
    private fun assertSavedAndShown(profile: MyProfileActivity, page: Activity, shown: (StateFlowHolder) -> Boolean) {
        // The page finishes by itself after a save, so polling isFinishing waits for the server's
        // answer.
        until { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Robolectric does not hand a finished activity's result to its caller, so it is passed on
        // here; page.intent is the intent my profile started it with, which ties the result to
        // that request.
        shadowOf(profile).receiveResult(page.intent, Activity.RESULT_OK, null)
        val model = ViewModelProvider(profile)[StateFlowHolder::class.java]
        until { shown(model) }
        // Asserting after the poll makes a timeout fail here instead of passing silently.
        assertEquals(true, shown(model))
    }

    private fun click(activity: Activity, text: String, prefix: Boolean = false) {
        // Matches any text node whose text equals text, or, with prefix, starts with it.
        val match = { it: SemanticsNode -> it.config.getOrNull(SemanticsProperties.Text)?.any { t -> if (prefix) t.text.startsWith(text) else t.text == text } == true }
        // what a screen loads from the server shows a little later
        until { runCatching { node(activity, match) }.isSuccess }
        var row: SemanticsNode? = node(activity, match)
        // The text node itself is often not clickable, so this climbs to the nearest ancestor that
        // has an OnClick action.
        while (row != null && SemanticsActions.OnClick !in row.config) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    private fun node(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode {
        // Children are searched before the node itself, depth first, so the deepest match in the
        // first matching branch wins over its ancestors.
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find) ?: node.takeIf(match)
        // The unmerged tree keeps each text in its own node instead of merging it into its
        // clickable parent, which the climb in click() needs.
        return find(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
    }

    /**
     * Walks the view tree depth first and returns the first view that is a RootForTest, which
     * holds the Compose semantics.
     */
    private fun rootOf(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }

    /**
     * Up to 100 rounds of 100 ms on the looper plus a 20 ms sleep; on timeout it just returns, and
     * the caller's next step or assert fails.
     */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            idle(100); Thread.sleep(20)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
