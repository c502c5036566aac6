/*
 * Inflates a live card layout into a bare activity, binds a closed card for user 2 and taps its
 * photo twice. setUp points GsonProvider's shared Retrofit at a fresh stub server and signs up two
 * users, storing only the first one's token. The test grants user 1 ten candy. It expects the
 * first tap to show the status view, and the second to open the profile, hide the closed indicator
 * and leave 7 candy.
 */
package unnamed

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A closed live card of the home strip: a first tap marks it, a second one opens it for candy. */
@RunWith(RobolectricTestRunner::class)
class MainLiveUserViewHolderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        // The holder is built only from its binding, so the shared Retrofit is replaced here
        // before any card is bound.
        GsonProvider.retrofit = stubRetrofit(server, preferences)
        for (email in listOf("a@x.example", "b@x.example")) {
            val token = RetrofitCreator.create(GsonProvider.retrofit, UserApi2::class.java)
                .normalSignUp(FormBody.Builder().add("id", email).add("password", "pw").build()).blockingGet().token!!
            // Only the user whose email starts with a, user 1, keeps its token in preferences.
            if (email.startsWith("a")) preferences.putString("facebook_token", token)
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSecondTapWhileTheCardIsMarkedSpendsCandyAndOpensTheProfile() {
        server.store.grant(1, 10)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.item_main_live_card, null) as ConstraintLayout
        activity.setContentView(root)
        val holder = MainLiveUserViewHolder(LiveCardBinding(root))
        holder.setData(ItemStates.LiveCardItem(MainLiveUser(idx = 2, nickname = "B", age = 27)))
        assertEquals(", 27", holder.binding.ageText.text.toString())

        holder.binding.photo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, holder.binding.statusView.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        holder.binding.photo.performClick()
        var waits = 0
        // Polls at most 100 times at 20 ms. The counter is compared before it increments, and a
        // timeout shows up as the failing assertion below.
        while (!holder.user!!.didOpen && waits++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(holder.user!!.didOpen)
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(View.INVISIBLE, holder.binding.closedIndicator.visibility)
        // Ten granted candy minus the 3 this open costs, leaving 7.
        assertEquals(10 - 3, server.store.balance(1))
    }
}
