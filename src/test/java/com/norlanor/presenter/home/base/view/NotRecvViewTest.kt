/*
 * Checks NotRecvView's not-receiving state. One model, with a reason case and matchAvailable set,
 * is passed to setData twice. The container must then hold just two children: a ReceiveView whose
 * first child shows the match-available text, and a NotRecvOverlay. Two children rather than four
 * shows that each call replaces the previous content.
 */
package com.norlanor.presenter.home.base.view

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.card.NotReceivedReason
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import ek.NotRecvOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import p8.ReceiveView

/** The today-card tab's "not receiving" state: the reason view, then the guide, replaced on each call. */
@RunWith(RobolectricTestRunner::class)
class NotRecvViewTest {
    /**
     * Built once per test instance so the view has an activity context.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun receivingOffShowsTheReceiveReasonAndTheGuideOnlyOnceAfterTwoCalls() {
        val view = NotRecvView(activity, null)
        val model = TodayMainCardsModel(notReceivedReason = NotReceivedReason(_reasonCase = 1, matchAvailable = true))

        view.setData(model)
        view.setData(model)

        assertEquals(2, view.recvContainer.childCount)
        val receive = view.recvContainer.getChildAt(0) as ReceiveView
        assertEquals(activity.getString(R.string.not_recv_off_match_available), (receive.getChildAt(0) as TextView).text.toString())
        assertTrue(view.recvContainer.getChildAt(1) is NotRecvOverlay)
    }
}
