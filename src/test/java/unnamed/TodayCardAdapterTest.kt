/*
 * Builds a real RecyclerView in a Robolectric activity with the adapter, its grid layout manager
 * and its item decoration, feeds it a model arranged by a HomeOrder, and checks the rows that come
 * out and what a click starts. MainItemBuilder turns the two card groups into rows in the order
 * the HomeOrder names, marker before live here. Each group becomes a title row followed by its
 * members. The list has to be measured, laid out and the main looper idled before holders are
 * looked up, because findViewHolderForAdapterPosition only finds holders for rows that are bound
 * and laid out.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.card.card.TodayLiveCards
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.card.card.TodayMarkerCards
import com.norlanor.dorvalia.data.entity.home.HomeOrder
import com.norlanor.dorvalia.data.entity.home.MainLiveUser
import com.norlanor.dorvalia.data.entity.home.MarkerUser
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.todaycard.util.NoPredictAnimationGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The today's cards laid out in the home order: each section's label, then its members; a marker card opens the profile. */
@RunWith(RobolectricTestRunner::class)
class TodayCardAdapterTest {
    @Test
    fun theHomeOrderLaysOutEachSectionAndAMarkerCardOpensTheProfile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The three lambdas do nothing or return null. The activity passed in is the one whose
        // started intents are read after the click.
        val adapter = TodayCardAdapter(activity, {}, { _: Any?, _: Any?, _: Any? -> null }, { _, _ -> }, WorkplacePageOpener(activity, 1))
        val list = RecyclerView(activity)
        list.layoutManager = NoPredictAnimationGridLayoutManager(activity, adapter)
        list.adapter = adapter
        list.addItemDecoration(TodayCardItemDecoration(adapter))
        // A fixed 1080 by 4000 box leaves room for all four rows, so each of them gets a bound
        // holder.
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 4000))

        val model = TodayMainCardsModel(
            todayLiveCards = TodayLiveCards("Live now", listOf(MainLiveUser(idx = 2, nickname = "B", age = 27))),
            todayMarkerCards = TodayMarkerCards("Markers", listOf(MarkerUser(idx = 5, nickname = "M", age = 30))),
        )
        // With the orders "marker" then "live", the rows should be: 0 the Markers title, 1 marker
        // M, 2 the Live now title, 3 live member B, four in all.
        adapter.data = MainItemBuilder(activity).apply { addOrdered(model, HomeOrder(orders = listOf("marker", "live"))) }
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        // Runs any binding work still posted to the main looper before the assertions read the
        // holders.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, adapter.itemCount)
        assertEquals("Markers", (list.findViewHolderForAdapterPosition(0) as DetailViewHolder).binding.title.text.toString())
        val marker = list.findViewHolderForAdapterPosition(1) as HomeCardViewHolder
        assertEquals("M", marker.viewHolder.nicknameView.text.toString())
        assertEquals("Live now", (list.findViewHolderForAdapterPosition(2) as DetailViewHolder).binding.title.text.toString())
        assertEquals("B", (list.findViewHolderForAdapterPosition(3) as MainLiveUserViewHolder).binding.nicknameText.text.toString())

        // Clicking the marker card's first image must start ProfileActivity with the member's idx,
        // 5, as user_idx. The -1 default makes a missing extra fail the check.
        marker.viewHolder.firstImage.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(5, opened.getIntExtra("user_idx", -1))
    }
}
