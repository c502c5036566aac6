package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.contact.Contact
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Blocking acquaintances against the stub server: by the phone's contacts and by Facebook friends. */
@RunWith(RobolectricTestRunner::class)
class BlockFriendsTest {
    private lateinit var server: StubServer
    private lateinit var contacts: ContactsRepository
    private lateinit var users: UserApi2
    private lateinit var settings: SettingRepository
    private lateinit var preferences: PreferenceManager
    private lateinit var cards: CardRemoteApi

    @Before
    fun setUp() {
        server = StubServer.start(0)
        preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        val retrofit = stubRetrofit(server, preferences)
        cards = RetrofitCreator.create(retrofit, CardRemoteApi::class.java)
        users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        settings = SettingRepositoryImpl(RetrofitCreator.create(retrofit, SettingApi::class.java))
        val reply = users.normalSignUp(FormBody.Builder().add("id", "b@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", reply.token!!)
        contacts = ContactsRepository(RetrofitCreator.create(retrofit, ContactApi::class.java), ContactQueryHelper(RuntimeEnvironment.getApplication()))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aContactUnchosenByATapIsNotBlocked() = runBlocking {
        val adapter = ContactAdapter()
        // Two rows are shown and the second is tapped below. chosenNumbers must then hold only the
        // first contact's number.
        adapter.submitItems(listOf(AdapterItem(1, Contact("Kim", "010-1111-2222", true, true)), AdapterItem(1, Contact("Lee", "010-3333-4444", true, true))))
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(RuntimeEnvironment.getApplication())
        list.adapter = adapter
        // Measuring and laying out at 1000 by 2000 px makes the list create its row views, so
        // getChildAt(1) exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(1).performClick()

        contacts.uploadContacts(adapter.chosenNumbers()).getOrThrow()

        // The uploaded numbers are compared after cleanPhone, which the assert expects to drop the
        // dashes, 010-1111-2222 becoming 01011112222.
        assertEquals(listOf("01011112222"), contacts.getUploadedContact().getOrThrow().contacts.map { it.cleanPhone() })
    }

    @Test
    fun aFacebookTokenShowsFacebookRegisteredAndNoTokenRevokesIt() = runBlocking {
        assertFalse(settings.getBlockFriendsStatus().getOrThrow().isFaceBookVerified)
        // Posting an access_token marks the account verified, and posting the form without one
        // clears it again.
        users.updateFbFriends(FormBody.Builder().add("access_token", "t").build()).blockingGet()
        assertTrue(settings.getBlockFriendsStatus().getOrThrow().isFaceBookVerified)
        users.updateFbFriends(FormBody.Builder().build()).blockingGet()
        assertFalse(settings.getBlockFriendsStatus().getOrThrow().isFaceBookVerified)
    }

    @Test
    fun aBlockedAcquaintanceAndTheBlockerLeaveEachOthersCards() = runBlocking {
        val me = preferences.loadUserToken()
        val friend = users.normalSignUp(FormBody.Builder().add("id", "c@x.example").add("password", "pw").build()).blockingGet().token!!
        users.normalSignUp(FormBody.Builder().add("id", "d@x.example").add("password", "pw").build()).blockingGet()
        preferences.putString("facebook_token", friend)
        val pin = users.sendPin("82", "1033334444").blockingGet().data!!.pinId
        // Verifies the friend's phone with the four digits found in the SMS the stub server
        // recorded under 82 plus 1033334444.
        users.verifyPin(pin, Regex("\\d{4}").find(server.account.sms["821033334444"]!!)!!.value, "").blockingGet()
        val friendsCards = cards.fetchTodayCards().rateUserCardList.map { it.userIdx }
        preferences.putString("facebook_token", me)
        val myCards = cards.fetchTodayCards().rateUserCardList.map { it.userIdx }
        // With three members, b sees the other two, c and d, before any block.
        assertEquals(2, myCards.size)

        contacts.uploadContacts(arrayListOf("010-3333-4444")).getOrThrow()

        // The one card both sides saw is d. After b uploads the friend's number, each side's today
        // cards hold only d, so b and c drop out of each other's cards in both directions.
        val third = friendsCards.intersect(myCards.toSet()).toList()
        assertEquals(1, third.size)
        assertEquals(third, cards.fetchTodayCards().rateUserCardList.map { it.userIdx })
        preferences.putString("facebook_token", friend)
        assertEquals(third, cards.fetchTodayCards().rateUserCardList.map { it.userIdx })
    }
}
