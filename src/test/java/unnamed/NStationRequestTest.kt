/*
 * Sends join requests through CampaignRequest, which reads the NStationSDK preferences that the
 * init block points at a fresh stub server, and checks what each join's callback delivers. join
 * waits for the callback by idling the main looper, up to 200 rounds with a 25 ms sleep. If no
 * answer came, the !! fails the test.
 */
package unnamed

import android.content.Context
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** NStation's requests, as the offerwall sends them from its "NStationSDK" settings, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NStationRequestTest {
    private val server = StubServer.start(0)
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE)

    init {
        prefs.edit().putString("PREFER_HOST_URL", server.url() + "nstation/v2").putInt("PREFER_MKEY", 1061)
            .putInt("PREFER_MCKEY_OFFERWALL", 10203).putString("PREFER_USER_ID", "u7").commit()
        // NStationConfig.adType is global state, and it is set here before any join runs in this
        // instance.
        NStationConfig.adType = AdType.OFFERWALL
    }

    @After
    fun tearDown() = server.stop()

    private fun join(campId: Int): Pair<Any?, Boolean> {
        var answer: Pair<Any?, Boolean>? = null
        // The callback's first value is the reply and its second is whether the join succeeded;
        // both are kept as one pair.
        CampaignRequest(prefs).requestJoin(campId, 5011, "acc", "carrier") { r, ok -> answer = r to ok }
        for (i in 0 until 200) {
            if (answer != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        return answer!!
    }

    @Test
    fun aCampaignIsJoinedOnceAndASecondJoinComesBackAsItsCode() {
        val first = join(501)
        assertTrue(first.second)
        assertTrue(first.first is JSONObject)
        // A repeated join of 501 comes back as the string "406" with false, and a join of 999
        // comes back as "410" with false.
        assertEquals("406" to false, join(501))
        assertEquals("410" to false, join(999))
    }
}
