/*
 * Presses the Compose next button of the renewed sign-up form without a Compose test rule. It
 * finds the Compose root in the window's view tree, searches its semantics for the clickable node
 * with the button's text, and calls that node's click action directly.
 */
package com.norlanor.presenter.signup.renewal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.DorvaLia.R
import com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiConfig
import unnamed.PreferenceManager

/** The renewed sign-up form's next button opens photo registration, once a tap. */
@RunWith(RobolectricTestRunner::class)
class NewSignUpProfileActivityTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first search of the view tree: the first view that is a RootForTest wins, and null
     * means no Compose root was found.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * A node matches only if one of its Text values equals text exactly and it has an OnClick
     * action; otherwise its children are searched in order.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun nextOpensPhotoRegistrationOnce() {
        val controller = Robolectric.buildActivity(NewSignUpProfileActivity::class.java)
        // The controller is made before setup so the preferences can be written with its context,
        // and ApiConfig loaded, before onCreate runs.
        PreferenceManager(controller.get()).putString("host_url", server.url())
        ApiConfig.load(PreferenceManager(controller.get()))
        val form = controller.setup().get()
        // idleFor advances the paused main looper by 500 ms, so composition settles before the
        // semantics are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val owner = root(form.window.decorView)!!.semanticsOwner
        val next = find(owner.rootSemanticsNode, form.getString(R.string.signup_profile_next))!!
        next.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(ProfilePhotoRegistrationActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        // the flag is cleared once the screen opened: nothing opens it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, shadowOf(form).nextStartedActivity)
    }
}
