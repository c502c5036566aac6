/*
 * Drives the app's offerwall screens under Robolectric against a StubServer that each test
 * instance starts and tearDown stops. startMain signs a member up through the stub, stores the
 * token and points the offerwall's host setting at the stub before it opens the main screen.
 * openOfferwall, openDetail and openInquiryForm each build on the one before: they assert the
 * intent the previous screen started and build the next activity from that intent. Replies arrive
 * asynchronously, so the helpers poll: they idle the main looper and sleep 25 ms, up to 200
 * rounds, until a condition holds. The RequestActivity extensions act on the inquiry form's views
 * and read back the latest toast or dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.mitetix.nstation.model.CampInfo
import com.mitetix.nstation.ui.activity.DetailActivity
import com.mitetix.nstation.ui.activity.NStationActivity
import com.mitetix.nstation.ui.activity.RequestActivity
import com.mitetix.nstation.ui.activity.WebViewActivity
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.main.MainActivity
import com.tnkfactory.ad.TnkOfferwallActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The offerwalls from the main screen against the stub server: NStation (dorvalia://offerwall?sdk=nas): privacy consent, its list, a tap on a campaign, joining it from its detail, its inquiry form; TNK (sdk=tnk): the stand-in offerwall lists the stub's offers. */
@RunWith(RobolectricTestRunner::class)
class NStationListTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * server, started with 0 as its port argument; later URLs come from server.url(), not from a
     * fixed port.
     */
    private val server = StubServer.start(0)

    /**
     * Stopping the server after every test keeps one test's server from outliving it into the
     * next.
     */
    @After
    fun tearDown() = server.stop()

    /** The signed-in start to the main screen. */
    private fun startMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager(app)
        val users = RetrofitCreator.create(stubRetrofit(server, prefs), UserApi2::class.java)
        // normalSignUp runs synchronously through blockingGet. Its token goes into the same
        // PreferenceManager that stubRetrofit was built with, and the !! fails the test if the
        // stub returns no token.
        prefs.putString("facebook_token", users.normalSignUp(FormBody.Builder().add("id", "n@x.example").add("password", "pw").build()).blockingGet().token!!)
        // The offerwall's own host setting points at the stub.
        app.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).edit().putString("PREFER_HOST_URL", server.url() + "nstation/v2").commit()

        // The call is qualified with the package because an unqualified startMain() here would
        // resolve to this private member and recurse.
        return unnamed.startMain()
    }

    /** The main screen, then the offerwall command and its privacy consent: the offerwall's screen. */
    private fun openOfferwall(): NStationActivity {
        val main = startMain()
        // nextStartedActivity consumes the intent it returns, so each read sees only starts made
        // since the last read.
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://offerwall?sdk=nas&sdk_idx=u7"), main)
        val offerwall = shadowOf(main).nextStartedActivity
        assertEquals(NStationActivity::class.java.name, offerwall.component!!.className)

        // setup() takes the activity through create, start and resume. The consent dialog must
        // then be the latest dialog, or the cast fails; tapping its positive view accepts it.
        val activity = Robolectric.buildActivity(NStationActivity::class.java, offerwall).setup().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).requireViewById<View>(R.id.tv_positive).performClick()
        return activity
    }

    /** The list's first campaign tapped: the detail screen's intent. */
    private fun openDetail(): Intent {
        val activity = openOfferwall()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_list)
        // The list fills only after the stub's campaigns arrive. If three rows never appear within
        // 200 rounds, the loop simply ends and the assertion below reports the count.
        for (i in 0 until 200) {
            if (list.adapter?.itemCount == 3) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(3, list.adapter!!.itemCount)
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition(0) returns null. Passing 0 for both arguments
        // makes both measure specs UNSPECIFIED.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        // Campaign 501 must be the first row, and the detail screen receives it as a parcelable
        // under INTENT_CAMP_PARCELABLE.
        assertEquals(501, next.getParcelableExtra("INTENT_CAMP_PARCELABLE", CampInfo::class.java)!!.campId)
        return next
    }

    @Test
    fun theOfferwallCommandShowsTheStubsCampaignsAndATapOpensTheDetail() {
        // openDetail's own assertions make up the whole test.
        openDetail()
    }

    @Test
    fun theDetailsJoinButtonJoinsTheCampaignOnceAndASecondJoinIsRefused() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, openDetail()).setup().get()
        // The join button gets its click listener only after the detail finishes loading, and a
        // click made before then does nothing. The loop waits for the listener instead.
        for (i in 0 until 200) {
            if (detail.tvJoin.hasOnClickListeners()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        detail.tvJoin.performClick()
        var landing: Intent? = null
        // The join's landing screen starts asynchronously. Each round reads and consumes the next
        // started intent until one appears.
        for (i in 0 until 200) {
            landing = shadowOf(detail).nextStartedActivity
            if (landing != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(WebViewActivity::class.java.name, landing!!.component!!.className)

        // The first join has already succeeded, so the second tap should raise the ns_406 toast.
        // This matches the "406" code that NStationRequestTest expects for a repeated join of
        // campaign 501.
        detail.tvJoin.performClick()
        for (i in 0 until 200) {
            if (ShadowToast.getTextOfLatestToast() == detail.getString(R.string.ns_406)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(detail.getString(R.string.ns_406), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCampaignWithoutCreativesOpensItsDetail() {
        val intent = openDetail()
        val camp = intent.getParcelableExtra("INTENT_CAMP_PARCELABLE", CampInfo::class.java)!!
        // Only the creatives list is emptied. The changed copy then replaces the extra under the
        // same key before the detail activity is built from the intent.
        camp.ctvList.clear()
        intent.putExtra("INTENT_CAMP_PARCELABLE", camp)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // With no creatives, the detail screen still shows the icon view.
        assertEquals(View.VISIBLE, detail.requireViewById<View>(R.id.iv_icon).visibility)
    }

    /**
     * This is the same polling as the inline loops. On timeout it returns silently, so callers
     * assert the condition themselves afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /** The list's inquiry icon (after [first] has run on the list): the inquiry form (partner cs) with its consent text shown. */
    private fun openInquiryForm(first: () -> Unit = {}): RequestActivity {
        val list = openOfferwall()
        // The partner host is written after the offerwall opens but before the inquiry icon is
        // tapped and the form is built from the resulting intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).edit()
            .putString("PREFER_HOST_PARTNER_URL", server.url() + "nstation/partner").commit()
        // first runs after both host settings are in place and before the form exists. The reward
        // inquiry test joins a campaign here so that the form can list it.
        first()
        list.requireViewById<View>(R.id.iv_inquiry).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, next.component!!.className)
        val form = Robolectric.buildActivity(RequestActivity::class.java, next).setup().get()
        val consent = form.requireViewById<TextView>(R.id.tv_agree_contents)
        // The consent text arrives asynchronously and stays empty until then.
        idleUntil { consent.text.isNotEmpty() }
        assertTrue(consent.text.isNotEmpty())
        return form
    }

    private fun RequestActivity.send(): CharSequence? {
        requireViewById<View>(R.id.tv_positive).performClick()
        // If the click raises no toast, this returns whatever toast was shown last. Callers
        // therefore ignore its result after a send that should succeed.
        return ShadowToast.getTextOfLatestToast()
    }

    /** Picks [choice] in the dialog that [row] opens. */
    private fun RequestActivity.pick(row: Int, choice: String) {
        // the choices may still be loading (the joined campaigns): ask again until the choice is among them
        var choices: android.widget.ListView? = null
        // An index of -1 means the choice has not been found yet.
        var index = -1
        idleUntil {
            // Every round taps the row again, which opens a new dialog. When the choice is
            // missing, that dialog is dismissed so the next round's dialog becomes the latest one.
            requireViewById<View>(row).performClick()
            choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            index = (0 until choices!!.adapter.count).firstOrNull { choices!!.adapter.getItem(it) == choice } ?: -1
            (index >= 0).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        }
        val list = choices!!
        // The row is clicked through the list itself, with both its position and its id set to the
        // index, as a user tap on that item would be.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    }

    private fun RequestActivity.fill() {
        requireViewById<EditText>(R.id.et_name).setText("Mina")
        // The phone number is digits only, because the form rejects the hyphenated form.
        requireViewById<EditText>(R.id.et_phone_number).setText("01012345678")
        requireViewById<EditText>(R.id.et_email).setText("mina@x.example")
        requireViewById<EditText>(R.id.et_input_inquiry).setText("My reward did not arrive.")
    }

    private fun RequestActivity.sentDialog(): AlertDialog {
        // Picker dialogs are also AlertDialogs, so the isShowing check keeps an already-closed
        // picker from being taken for the sent dialog.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The list's inquiry icon opens the inquiry form: a request type, the fields checked in order, and a sent inquiry. */
    @Test
    fun theInquiryIconOpensTheFormWhichChecksItsFieldsAndSendsTheInquiry() {
        val form = openInquiryForm()
        form.pick(R.id.ll_request_type, form.getString(R.string.ns_request_type_etc))
        assertEquals(form.getString(R.string.ns_request_type_etc), form.requireViewById<TextView>(R.id.tv_request_type).text)
        // With only the request type chosen, the form reports that fields are missing before it
        // checks any format.
        assertEquals(form.getString(R.string.ns_enter_all), form.send())
        form.requireViewById<EditText>(R.id.et_name).setText("Mina")
        // A hyphenated number fails the phone check even though every other field is filled.
        form.requireViewById<EditText>(R.id.et_phone_number).setText("010-1234-5678")
        form.requireViewById<EditText>(R.id.et_email).setText("mina@x.example")
        form.requireViewById<EditText>(R.id.et_input_inquiry).setText("My reward did not arrive.")
        assertEquals(form.getString(R.string.ns_not_phone_form), form.send())
        form.requireViewById<EditText>(R.id.et_phone_number).setText("01012345678")
        form.requireViewById<EditText>(R.id.et_email).setText("mina")
        assertEquals(form.getString(R.string.ns_not_email_form), form.send())
        // The email is accepted with spaces around it, and the consent box is checked before the
        // send that succeeds.
        form.requireViewById<EditText>(R.id.et_email).setText(" mina@x.example ")
        form.requireViewById<CheckBox>(R.id.cb_agree).isChecked = true
        form.send()
        val done = form.sentDialog()
        assertEquals(form.getString(R.string.ns_inquiry_done), done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's finish is handled on the main looper, so the looper is idled
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
    }

    /** A reward inquiry asks which of the user's joined campaigns (cs/user_camp_list) it is about before it is sent. */
    @Test
    fun aRewardInquiryAsksWhichJoinedCampaignItIsAbout() {
        val form = openInquiryForm {
            var joined = false
            // The join goes through the same NStationSDK preferences the offerwall uses, so
            // campaign 501 counts as joined before the form loads its choices.
            CampaignRequest(RuntimeEnvironment.getApplication().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)).requestJoin(501, 5011, "acc", "carrier") { _, ok -> joined = ok }
            idleUntil { joined }
        }
        val adRow = form.requireViewById<View>(R.id.ll_ad_select)
        // The ad row stays hidden until a request type that needs a campaign is picked.
        assertEquals(View.GONE, adRow.visibility)
        form.pick(R.id.ll_request_type, form.getString(R.string.ns_request_type_savings))
        assertEquals(View.VISIBLE, adRow.visibility)
        form.fill()
        // After the type change, a form with every text field filled still reports missing input
        // until a campaign is picked.
        assertEquals(form.getString(R.string.ns_enter_all), form.send())
        // pick keeps reopening the row until the joined campaign's title shows among the choices.
        form.pick(R.id.ll_ad_select, "Install the puzzle game")
        assertEquals("Install the puzzle game", form.requireViewById<TextView>(R.id.tv_ad_select).text)
        form.send()
        assertEquals(form.getString(R.string.ns_inquiry_done), form.sentDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** dorvalia://offerwall?sdk=tnk opens TNK's offerwall (the stand-in, its host setting at the stub), which lists the stub's offers. */
    @Test
    fun theTnkOfferwallCommandShowsTheStubsOffers() {
        val main = startMain()
        // TNK's host setting goes into its own TnkSDK preferences after the main screen starts and
        // before the command runs.
        main.getSharedPreferences("TnkSDK", Context.MODE_PRIVATE).edit().putString("TNK_HOST_URL", server.url() + "tnk").commit()
        CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse("dorvalia://offerwall?sdk=tnk&sdk_idx=u7"), main)
        var next: Intent? = null
        // Unlike the NStation command, this start is polled, because the intent may not be there
        // right after the command returns.
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(TnkOfferwallActivity::class.java.name, next!!.component!!.className)
        val wall = Robolectric.buildActivity(TnkOfferwallActivity::class.java, next).setup().get()
        // The offer list must be the first child of the content view, or the cast fails.
        val offers = wall.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        idleUntil { offers.adapter.count == 2 }
        // Each item is the offer's title joined to its points with " · " and ending in " P".
        assertEquals(listOf("Install the word game · 250 P", "Watch the trailer · 30 P"), (0 until offers.adapter.count).map { offers.adapter.getItem(it) })
    }
}
