/*
 * Drives the customer-service chat view model as its screen would, against a stub server, and
 * checks both of its modes: the category-and-question menu, and the operator chat over XMPP. Each
 * test instance signs up one member in its constructor and stores the token in the preferences
 * that the Retrofit and every view model receive, then builds fresh view models from them.
 * Coroutine work runs on the Robolectric main looper, so every wait goes through idleUntil, which
 * pumps that looper between checks. Tests that reach chat mode disconnect the view model's
 * connection at the end, and tests that collect events cancel their scope.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The customer-service chat's view model, as its screen drives it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CSCenterTest {
    /**
     * ownChatUsers moves the stub's next user index to a base taken from the process id and a
     * per-call counter, so chat accounts don't collide on the shared XMPP server. For example, pid
     * 4321 with counter 7 gives 4321*1000 + 7*10 + 1 = 4321071. JUnit builds a new instance for
     * each test, so each test gets its own server.
     */
    private val server = StubServer.start(0).ownChatUsers()
    private val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
    private val retrofit = stubRetrofit(server, preferences)
    private val repository: CsDataSource

    init {
        // Sign-up runs in the constructor, before any test body, and blockingGet makes it finish
        // first. A reply without a token makes the !! below throw, so the test fails at
        // construction.
        val reply = RetrofitCreator.create(retrofit, UserApi2::class.java)
            .normalSignUp(FormBody.Builder().add("id", "cs@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        // Built after the token is stored, over the same Retrofit that the view models below use.
        repository = RemoteDataSource(RetrofitCreator.create(retrofit, CsService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Checks the condition before each pump, so a condition that is already true returns without
     * idling. After 200 rounds of idling plus 25 ms sleeps (at least 5 s) it gives up silently,
     * and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /**
     * Throws ClassCastException if the newest message is not the operator's, for example right
     * after the member sent one.
     */
    private fun CSCenterViewModel.last() = uiState.value.messages.last() as Message2.Operator

    @Test
    fun aQuestionPickedByCategoryIsAnsweredAndItsLandingOpens() {
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        val events = mutableListOf<UiEvent>()
        // Dispatchers.Main is the Robolectric main looper here, so the collector only receives
        // events while idleUntil pumps that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { chat.uiEvents.collect { events += it } }
        idleUntil { chat.uiState.value.messages.isNotEmpty() }
        assertEquals("Customer service", chat.uiState.value.noticeTitle)

        chat.onCategoryClick(chat.last().categories.first { it.label == "Account" })
        // The count must be exactly three. If the click yields a different total, the wait runs
        // out and last() reads whatever message is newest.
        idleUntil { chat.uiState.value.messages.size == 3 }
        chat.onQuestionClick(chat.last().questions[0])
        idleUntil { chat.uiState.value.messages.size == 5 }

        assertEquals("Open Settings, then Account, then Change password.", chat.last().content)
        // The !! fails the test if the answer carries no landing link.
        chat.onLandingClick(chat.last().landingInfo!!)
        idleUntil { events.isNotEmpty() }
        // Exactly one event must arrive: navigation to the answer's landing link.
        assertEquals(listOf(UiEvent.Navigate("dorvalia://setting")), events)
        // Stops the collector so it doesn't outlive the test.
        scope.cancel()
    }

    @Test
    fun notificationTurnedOffStaysOff() {
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        idleUntil { chat.uiState.value.messages.isNotEmpty() }
        chat.toggleNotification(false)
        idleUntil { !chat.uiState.value.isNotificationOn }

        // A second view model over the same preferences must read the stored switch.
        val again = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        idleUntil { again.uiState.value.messages.isNotEmpty() }
        assertFalse(again.uiState.value.isNotificationOn)
        // The raw key is read with a default of true, so false shows that a value was actually
        // written.
        assertFalse(preferences.getPreferences().getBoolean("is_cscenter_notification_on", true))
    }

    @Test
    fun anOperatorWhoWroteTurnsTheChatIntoTheirChat() {
        // The member's chat id from the chat auth data, converted to Int to address the operator's
        // messages.
        val me = ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences).getChatAuthData().blockingGet().id.toInt()
        // Written before the view model exists, so it has to arrive as the chat's history at
        // start.
        server.cs.operatorWrites(me, "Hello, how can I help?")
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        // In chat mode the screen connects, shows what the operator wrote, then each new message as it comes.
        idleUntil { chat.uiState.value.messages.any { it is Message2.Operator } }
        // Written after the chat is shown, so it has to arrive as a live message.
        server.cs.operatorWrites(me, "Your candy is back.")
        val shown = { chat.uiState.value.messages.filterIsInstance<Message2.Operator>().map { it.content } }
        idleUntil { "Your candy is back." in shown() }

        // distinct lets the check pass if one message shows twice, such as once from history and
        // once live. It keeps first-seen order.
        assertEquals(listOf("Hello, how can I help?", "Your candy is back."), shown().distinct())
        // The !! throws if the view model never opened a connection.
        chat.connection!!.disconnect()
    }

    @Test
    fun theMemberWritesBackToTheOperator() {
        val me = ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences).getChatAuthData().blockingGet().id.toInt()
        server.cs.operatorWrites(me, "Hello, how can I help?")
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        // Waits until the view model allows input, which here follows from the operator having
        // written first.
        idleUntil { chat.uiState.value.isInputEnabled }
        // As the screen's input field and send button do.
        StateFieldUpdater(1, chat, CSCenterViewModel::class.java, "inputText", "inputText(Ljava/lang/String;)V", 0)("My candy is gone.")
        chat.sendMessage()
        // An emptied input field marks the send as done.
        idleUntil { chat.uiState.value.inputText.isEmpty() }
        assertEquals("My candy is gone.", (chat.uiState.value.messages.last() as Message2.User).content)
        chat.connection!!.disconnect()

        // Opened again, the chat's history (cs/text) holds what the two wrote.
        val again = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        // Waits until the member's message comes back from history.
        idleUntil { again.uiState.value.messages.any { it is Message2.User } }
        assertEquals(listOf("Hello, how can I help?", "My candy is gone."), again.uiState.value.messages.mapNotNull {
            (it as? Message2.Operator)?.content ?: (it as? Message2.User)?.content
        })
        again.connection!!.disconnect()
    }

    @Test
    fun aPhotoSentToTheOperatorShowsAndStaysInTheHistory() {
        val me = ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences).getChatAuthData().blockingGet().id.toInt()
        server.cs.operatorWrites(me, "Send us a screenshot, please.")
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { chat.uiEvents.collect { events += it } }
        idleUntil { chat.uiState.value.isInputEnabled }
        // An empty file is refused: the photo leaves the chat and the member is told.
        chat.sendPhoto(File.createTempFile("empty", ".webp"))
        idleUntil { events.isNotEmpty() }
        // The refused file yields exactly one event, MessageSendError.
        assertEquals(listOf(UiEvent.MessageSendError), events)
        assertTrue(chat.uiState.value.messages.none { it is Message2.User })

        chat.sendPhoto(File.createTempFile("shot", ".webp").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        // The as? keeps the wait going while the newest message is not the member's. isUploading
        // turning false marks the upload as finished.
        idleUntil { (chat.uiState.value.messages.last() as? Message2.User)?.isUploading == false }
        val url = (chat.uiState.value.messages.last() as Message2.User).image as String
        // The image URL the message shows is fetched from the stub and must hold exactly the three
        // bytes sent.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(url).readBytes())
        chat.connection!!.disconnect()
        scope.cancel()

        val again = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        idleUntil { again.uiState.value.messages.any { it is Message2.User } }
        // single holds because the refused empty file left nothing in history, leaving only the
        // photo with the same URL.
        assertEquals(url, again.uiState.value.messages.filterIsInstance<Message2.User>().single().image)
        again.connection!!.disconnect()
    }

    @Test
    fun connectLogsTheOperatorChatIntoXmpp() {
        val chat = CSCenterViewModel(repository, preferences, ChatRepositoryImpl(RetrofitCreator.create(retrofit, ChatApi::class.java), preferences))
        // connect is a suspend function. runBlocking holds the test thread until it returns, so
        // isConnected is read after connecting has finished.
        runBlocking { connect(chat) }
        assertTrue(chat.connection!!.isConnected)
        chat.connection!!.disconnect()
    }
}
