/*
 * Opens the customer-service chat as the app does: CommonDorvaliaCommandManager runs an
 * openChatRoom command with is_support_cs_chat on a bare activity, and the CSCenterActivity is
 * built from the intent it started. One test reads the view model for the operator's single
 * opening guide and its two categories. Another drives the Compose screen through its semantics
 * tree, typing and sending a message, then waits for the server operator's replies in order. The
 * third finds the store screen's footer chat link and checks that it starts the chat. Each test
 * signs up a member with its own id.
 */
package com.norlanor.dorvalia.feature.cscenter

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.norlanor.dorvalia.feature.store.StoreActivity
import com.norlanor.manager.CommonDorvaliaCommandManager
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
import unnamed.CSCenterViewModel
import unnamed.ChatApi
import unnamed.ChatRepositoryImpl
import unnamed.ownChatUsers
import unnamed.Message2
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.stubRetrofit

/** The customer-service chat, opened by its command (openChatRoom with is_support_cs_chat), which the store's chat link runs: the operator's guide shows; with an operator, the member writes on the screen and the answer shows. */
@RunWith(RobolectricTestRunner::class)
class CSCenterActivityTest {
    /**
     * Each test has its own server, stopped in tearDown.
     */
    private val server = StubServer.start(0).ownChatUsers()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCommandOpensTheChatWithTheOperatorsGuide() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        // The token is stored before the command runs, so the chat loads as this member.
        preferences.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "cs@open.example").add("password", "pw").build()).blockingGet().token)

        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric only records the started intent and launches nothing, so the chat is built
        // from that recorded intent next.
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://openChatRoom?user_idx=1&is_support_cs_chat=true"), page)
        val chat = Robolectric.buildActivity(CSCenterActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(chat)[CSCenterViewModel::class.java]
        // The guide comes from the server off the main thread, so this polls up to 100 times. A
        // timeout does not fail here; the single() below does.
        for (i in 0 until 100) {
            if (viewModel.uiState.value.messages.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals("Pick what your question is about.", (viewModel.uiState.value.messages.single() as Message2.Operator).content)
        assertEquals(listOf("Account", "Candy"), (viewModel.uiState.value.messages.single() as Message2.Operator).categories.map { it.label })
    }

    @Test
    fun theMemberWritesOnTheScreenAndTheOperatorsAnswerShows() {
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        preferences.putString("facebook_token", RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "cs@write.example").add("password", "pw").build()).blockingGet().token)
        // The member's chat id from the chat auth call, so the operator's messages go to this
        // member's room.
        val me = ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences).getChatAuthData().blockingGet().id.toInt()
        // The operator writes before the screen opens, so this greeting must come in as the room's
        // existing messages.
        server.cs.operatorWrites(me, "Hello, how can I help?")

        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDorvaliaCommandManager.executeCommand(Uri.parse("dorvalia://openChatRoom?user_idx=1&is_support_cs_chat=true"), page)
        // visible() attaches the window, which Compose needs before it composes and exposes a
        // semantics root.
        val chat = Robolectric.buildActivity(CSCenterActivity::class.java, shadowOf(page).nextStartedActivity).setup().visible().get()
        val root = rootOf(chat.window.decorView)!!
        // The messages' list lays out what it newly holds at the next layout pass.
        fun nodes(node: SemanticsNode = root.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
            listOf(node) + node.children.flatMap { nodes(it) }
        // Collects every Text value in the unmerged tree, labels included.
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Up to 200 rounds of advancing the main looper 50 ms and sleeping 25 ms. It returns
        // silently on timeout, leaving the failure to the asserts.
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 200) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25)
            }
        }
        // The text field is the node accepting SetText. It is looked up again on each call because
        // recomposition replaces nodes.
        val input = { nodes().firstOrNull { SemanticsActions.SetText in it.config } }
        idleUntil { input() != null && "Hello, how can I help?" in texts() }

        // SetText puts the text into the field as typing would.
        input()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("My candy is gone."))
        // Waits until the field holds the text, so the send reads it.
        idleUntil { input()!!.config.getOrNull(SemanticsProperties.EditableText)?.text == "My candy is gone." }
        var send = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Send" } == true }
        // The Send text may sit inside the clickable node, so this climbs parents until one has
        // OnClick; the !! fails if none does.
        while (SemanticsActions.OnClick !in send.config) send = send.parent!!
        send.config[SemanticsActions.OnClick].action!!.invoke()
        // The field clearing shows the message was sent.
        idleUntil { input()!!.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
        // The reply is written only after the member's message, so the order check below is
        // meaningful.
        server.cs.operatorWrites(me, "We put it back.")
        idleUntil { "We put it back." in texts() }

        // Filtering to the three messages ignores other screen text but keeps screen order:
        // greeting, member's message, reply.
        assertEquals(listOf("Hello, how can I help?", "My candy is gone.", "We put it back."),
            texts().filter { it in setOf("Hello, how can I help?", "My candy is gone.", "We put it back.") })
        // Closes the view model's chat connection so it does not outlive the test.
        ViewModelProvider(chat)[CSCenterViewModel::class.java].connection!!.disconnect()
    }

    @Test
    fun theStoresChatLinkOpensTheChat() {
        val app = RuntimeEnvironment.getApplication()
        // Creates a default FirebaseApp only when none exists, so the store screen is built with
        // one.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").setGcmSenderId("1").build())
        val preferences = PreferenceManager(app)
        preferences.putString("facebook_token", RetrofitCreator.create(stubRetrofit(server, preferences), UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "cs@store.example").add("password", "pw").build()).blockingGet().token)

        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().visible().get()
        val root = rootOf(store.window.decorView)!!
        fun nodes(node: SemanticsNode = root.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
            listOf(node) + node.children.flatMap { nodes(it) }
        // The footer's line (its words come from remote config, none here) is the chat link.
        val link = { nodes().firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "" } }
        // Polls up to 100 times for the link to appear after the store composes.
        for (i in 0 until 100) {
            if (link() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25)
        }
        // The !! fails the test if the link never appeared.
        link()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CSCenterActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
        FirebaseApp.getInstance().delete() // the tests after this one run without Firebase, as they were written to
    }

    /**
     * Depth-first search for the first view implementing RootForTest, starting with the given view
     * itself; null when none exists.
     */
    private fun rootOf(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
}
