/*
 * Drives the contact_block flow under Robolectric, with a fake contacts provider that supplies two
 * numbers and a StubServer that holds the account and the uploaded list. Setup signs up, stores
 * the token and verifies a phone by reading back the PIN the stub recorded as an SMS. The
 * command's intent opens BlockFriendsMainActivity, whose phone button opens
 * BlockFriendsContactActivity. Registering there is expected to show the success layout, return
 * RESULT_OK and leave both numbers, without dashes, on the server. idleUntil polls each screen's
 * state between steps because the loading finishes off the test's own call.
 */
package com.norlanor.presenter.blockfriends

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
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
import unnamed.ContactApi
import unnamed.PreferenceManager
import unnamed.RetrofitCreator
import unnamed.UserApi2
import unnamed.cleanPhone
import unnamed.stubRetrofit

/**
 * dorvalia://contact_block: a member with a verified phone opens its contacts (the phone's contacts provider) and
 * blocks them; the server keeps the numbers.
 */
@RunWith(RobolectricTestRunner::class)
class BlockFriendsActivityTest {
    /** The phone's contacts, as the contacts provider answers a query of phone numbers. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, selection, args and sort and answers every query with the same two rows.
         * MatrixCursor.addRow needs one value per column, so the caller's projection must have
         * exactly three columns, in the order name, number, then a column given 1.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Kim", "010-1111-2222", 1)); addRow(arrayOf("Lee", "010-3333-4444", 1)) }
        /**
         * The other operations do nothing: null for type and insert, zero rows for delete and
         * update.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Runs pending main-looper tasks and sleeps 50 ms, up to 100 times, so it waits about five
     * seconds at most. On timeout it returns silently, and the next click or assertion fails
     * instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
    }

    @Test
    fun theBlockCommandUploadsThePhonesContacts() {
        val app = RuntimeEnvironment.getApplication()
        // Registered under ContactsContract.AUTHORITY, so the app's contacts queries reach
        // PhoneBook.
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        // Granted before any screen runs, so the screens' permission checks find READ_CONTACTS
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val prefs = PreferenceManager(app)
        val retrofit = stubRetrofit(server, prefs)
        val users = RetrofitCreator.create(retrofit, UserApi2::class.java)
        prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", "a@x.example").add("password", "pw").build()).blockingGet().token!!)
        // The stub keys the SMS it records by country code and number joined, here "82" and
        // "1055556666" as "821055556666".
        val pin = users.sendPin("82", "1055556666").blockingGet().data!!.pinId
        // The first run of four digits in the recorded SMS is taken as the PIN. The !! fails the
        // test if no SMS was recorded or no such run exists.
        users.verifyPin(pin, Regex("\\d{4}").find(server.account.sms["821055556666"]!!)!!.value, "").blockingGet()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CommonDorvaliaCommandManager.executeCommand(host, "contact_block")
        val main = Robolectric.buildActivity(BlockFriendsMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Zero registered numbers shown means the main screen has loaded its server state before
        // the button is pressed.
        idleUntil { main.binding.phoneRegisterStatus.text.toString() == app.getString(R.string.block_friends_by_phone_registered, 0) }
        main.binding.phoneButton.performClick()
        val contacts = Robolectric.buildActivity(BlockFriendsContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Two items, one for each PhoneBook row.
        idleUntil { contacts.adapter.itemCount == 2 }
        contacts.binding.btnRegister.performClick()
        idleUntil { contacts.binding.layoutBlockSuccess.root.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, contacts.binding.layoutBlockSuccess.root.visibility)
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).resultCode)
        // The expected list is PhoneBook's numbers in the same order with the dashes gone.
        val kept = runBlocking { RetrofitCreator.create(retrofit, ContactApi::class.java).downloadContacts() }
        assertEquals(listOf("01011112222", "01033334444"), kept.contacts.map { it.cleanPhone() })
    }
}
