package unnamed

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.mitetix.nstation.model.CampInfo
import com.mitetix.nstation.ui.activity.DetailActivity
import com.mitetix.nstation.ui.activity.NStationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The NStation offerwall (dorvalia://offerwall?sdk=nas) against the stub server: its list and a tap on a campaign. */
@RunWith(RobolectricTestRunner::class)
class NStationListTest {
    private val server = StubServer.start(0)

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE).edit()
            .putString("PREFER_HOST_URL", server.url() + "nstation/v2").putInt("PREFER_MKEY", 1061)
            .putInt("PREFER_MCKEY_OFFERWALL", 10203).putString("PREFER_USER_ID", "u7")
            .putInt("PREFER_BENEFITS_DISPLAY_TYPE", 1).commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theListShowsTheStubsCampaignsAndATapOpensTheDetail() {
        val activity = Robolectric.buildActivity(NStationActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_list)
        for (i in 0 until 200) {
            if (list.adapter?.itemCount == 3) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getParcelableExtra("INTENT_CAMP_PARCELABLE", CampInfo::class.java)!!.campId)
    }
}
