package unnamed

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFortune
import com.norlanor.dorvalia.data.entity.playground.PlayGroundMargin
import com.norlanor.dorvalia.data.entity.playground.PlayGroundTongTong
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xbill.DNS.InvalidTypeException

/** The playground tab's rows: each ground gets its row layout, filled from the ground. */
@RunWith(RobolectricTestRunner::class)
class PlayGroundAdapterTest {
    private val listener = object : PlayGroundListener {
        override fun getCheckinNow() {}
        override fun refreshPlayGroundStatusAfterLiveExpires() {}
    }
    private val parent = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))

    @Test
    fun rowsAreBuiltAndFilledFromTheirGrounds() {
        val adapter = PlayGroundAdapter(listener) {}
        adapter.grounds += PlayGroundFortune("Today's fortune", true, "dorvalia://fortune")
        adapter.grounds += PlayGroundTongTong(arrayListOf(), "TongTong", "Ask a friend", "dorvalia://tongtong")
        adapter.grounds += PlayGroundMargin

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals("Today's fortune", rows[0].itemView.findViewById<TextView>(R.id.text_title)!!.text.toString())
        assertEquals("Ask a friend", rows[1].itemView.findViewById<TextView>(R.id.text_subtitle)!!.text.toString())
        assertEquals(PlayGroundMarginViewHolder::class.java, rows[2].javaClass)
    }

    @Test(expected = InvalidTypeException::class)
    fun aViewTypeNoGroundUsesIsRefused() {
        PlayGroundAdapter(listener) {}.onCreateViewHolder(parent, 2)
    }
}
