/*
 * Drives PlayGroundAdapter by hand rather than through a laid-out list. Each test appends grounds,
 * creates holders with onCreateViewHolder using getItemViewType, binds them and reads their views.
 * parent is a RecyclerView whose context wraps the application in an AppCompat light theme for the
 * inflated rows. listener does nothing, and one test wraps it by delegation to count refreshes.
 * Nested lists are measured and laid out at 1080 by 400 so that their child rows exist.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.gson.Gson
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.data.entity.playground.PlayGroundFortune
import com.norlanor.dorvalia.data.entity.playground.PlayGroundItemLabel
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLive
import com.norlanor.dorvalia.data.entity.playground.PlayGroundLiveUsers
import com.norlanor.dorvalia.data.entity.playground.PlayGroundMargin
import com.norlanor.dorvalia.data.entity.playground.PlayGroundTongTong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import java.time.Duration
import com.norlanor.presenter.web.WebActivity
import com.norlanor.dorvalia.data.entity.playground.PlayGroundShortCuts
import com.norlanor.dorvalia.data.entity.playground.ShortCutIcon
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
    /**
     * Each row is created against this parent, but nothing is ever added to it.
     */
    private val parent = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))

    @Test
    fun rowsAreBuiltAndFilledFromTheirGrounds() {
        val adapter = PlayGroundAdapter(listener) {}
        adapter.grounds += PlayGroundFortune("Today's fortune", true, "dorvalia://fortune")
        adapter.grounds += PlayGroundTongTong(arrayListOf(), "TongTong", "Ask a friend", "dorvalia://tongtong")
        adapter.grounds += PlayGroundMargin

        // Rows are created and bound position by position, so rows[i] matches the ground at index
        // i.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals("Today's fortune", rows[0].itemView.findViewById<TextView>(R.id.text_title)!!.text.toString())
        assertEquals("Ask a friend", rows[1].itemView.findViewById<TextView>(R.id.text_subtitle)!!.text.toString())
        // The margin ground adds no text; its row is recognised only by its holder class.
        assertEquals(PlayGroundMarginViewHolder::class.java, rows[2].javaClass)
    }

    @Test
    fun aShortcutRowShowsItsIconsAndATapOpensTheIconsLink() {
        val adapter = PlayGroundAdapter(listener) {}
        adapter.grounds += PlayGroundShortCuts("Shortcuts", 0, listOf(
            ShortCutIcon(1, "event", "Event", "", "https://event.example/page", 3, null)))
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }

        // The shortcut row fills a nested list from its icons, and that list needs a layout before
        // its children exist.
        val list = (row as ShortcutsViewHolder).binding.recyclerShortcuts
        assertTrue(list.adapter is ShortCutAdapter)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        val icon = list.getChildViewHolder(list.getChildAt(0)) as ShortCutAdapter.ShortCutViewHolder
        assertEquals("Event", icon.titleView.text.toString())
        // The icon's badge number 3 is shown as the text "3".
        assertEquals("3", icon.badgeView.text.toString())

        // Pending posts are run and the looper clock is advanced one second before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        icon.itemView.performClick()
        // The start is read from the application's shadow because the row's context wraps the
        // application, not an activity.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        // The link only has to appear somewhere in the extras' string form, whatever key holds it.
        assertTrue(opened.extras.toString().contains("https://event.example/page"))
    }

    @Test(expected = InvalidTypeException::class)
    fun aViewTypeNoGroundUsesIsRefused() {
        // View type 2 belongs to no ground, and the adapter refuses it with this exception type.
        PlayGroundAdapter(listener) {}.onCreateViewHolder(parent, 2)
    }

    @Test
    fun aLiveRowBoundAgainToAnExpiredLabelStopsTheEarlierCountdown() {
        var refreshes = 0
        // Delegation forwards every other call to the do-nothing listener; only the refresh is
        // counted.
        val adapter = PlayGroundAdapter(object : PlayGroundListener by listener {
            override fun refreshPlayGroundStatusAfterLiveExpires() { refreshes++ }
        }) {}
        // expire_time is in epoch seconds.
        fun live(expireTime: Long) = PlayGroundLive("Live", Gson().fromJson("{\"text\":\"%s\",\"text_color\":\"#ffffff\",\"background_color\":\"#000000\",\"expire_time\":$expireTime}", PlayGroundItemLabel::class.java), true, false)
        // This label expires one second from now, so the first bind starts a countdown to that
        // moment.
        adapter.grounds += live(System.currentTimeMillis() / 1000 + 1)
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }

        // the row is recycled for a live ground whose label has already expired
        adapter.grounds[0] = live(1)
        adapter.onBindViewHolder(row, 0)
        // The sleep passes the first label's expiry by about 1.5 s. A refresh count still at 0
        // after idling means neither the replaced countdown nor the expired label asked for a
        // refresh.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, refreshes)
    }

    @Test
    fun theLiveUsersRowShowsAShorterListAfterALongerOne() {
        val adapter = PlayGroundAdapter(listener) {}
        fun users(vararg idx: Int) = PlayGroundLiveUsers(idx.map { MainLiveUser(idx = it, nickname = "U$it", age = 25) })
        adapter.grounds += users(1, 2, 3)
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) } as PlayGroundLiveUsersViewHolder
        val list = row.binding.recyclerView
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 400)
        }
        layOut()
        // All three users get child rows at this size.
        assertEquals(3, list.childCount)

        row.setData(users(4))
        layOut()
        // After the list shrinks from three users to one, position 0 shows the new user.
        assertEquals("U4", (list.findViewHolderForAdapterPosition(0) as LiveUserViewHolder).binding.nickname.text.toString())
        // No holder remains at position 1, so no rows from the longer list are left over.
        assertEquals(null, list.findViewHolderForAdapterPosition(1))
    }

    @Test
    fun aLiveUserRowReboundToAOnePhotoUserStopsShowingTheEarlierSecondPhoto() {
        val adapter = LiveUserSectionHolder.LiveUserAdapter()
        adapter.setItems(arrayListOf(
            MainLiveUser(idx = 1, nickname = "U1", age = 25, photoUrls = listOf("https://a.example/1.jpg", "https://a.example/2.jpg")),
            MainLiveUser(idx = 2, nickname = "U2", age = 25, photoUrl = "https://a.example/3.jpg")))
        // A live user row is made with view type 0.
        val holder = adapter.onCreateViewHolder(parent, 0) as LiveUserViewHolder
        adapter.onBindViewHolder(holder, 0)
        // A user with two photos starts the thumbnail animation.
        assertTrue(holder.thumbnailAnimator.isRunning)

        // The same holder is reused for a user with a single photo, as recycling would do.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(false, holder.thumbnailAnimator.isRunning)
        // The sub thumbnail must be fully transparent, which the delta of 0 checks exactly.
        assertEquals(0f, holder.binding.thumbnailSub.alpha, 0f)
    }
}
