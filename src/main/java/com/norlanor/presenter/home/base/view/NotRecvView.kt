/*
 * A scrolling panel that explains why today's cards were not received. setData clears the inner
 * container and picks one child view from the model's reason case. For the two waiting cases and
 * the warning case it also logs an analytics event off the main thread. Whatever the case, it
 * always appends a NotRecvOverlay at the end, and that overlay can pop the fragment back stack.
 * Calling setData again replaces the old content instead of adding to it.
 */
package com.norlanor.presenter.home.base.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.DorvaLia.R
import com.DorvaLia.helpers.AnalyticsCallable
import com.norlanor.dorvalia.data.entity.card.card.NotRecvCaseEnum
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import ek.NotRecvOverlay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import p8.ReceiveView
import p8.ReviewView
import p8.SleepView
import p8.WarnView
import logging.ErrorHandlers
import unnamed.DimensionConverter

open class NotRecvView(
    context: Context,
    attrs: AttributeSet?,
) : ScrollView(context, attrs) {
    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var recvContainer: LinearLayout
    lateinit var notRecvContainer: ScrollView

    /**
     * The layout is inflated into this ScrollView before the two containers are looked up. Each
     * lookup uses !!, so a layout without either id throws here, during construction.
     */
    init {
        View.inflate(context, R.layout.layout_not_recv, this)
        recvContainer = findViewById<LinearLayout>(R.id.layout_recv)!!
        notRecvContainer = findViewById<ScrollView>(R.id.layout_not_recv_container)!!
    }

    /**
     * The whole rebuild is synchronized on the view, so two calls cannot interleave their
     * removeAllViews and addView steps. Callers should still run it on the UI thread, because it
     * changes the view hierarchy.
     */
    fun setData(model: TodayMainCardsModel) {
        synchronized(this) {
            recvContainer.removeAllViews()
            // notReceivedReason must be set on the model, or the !! throws before anything is
            // added.
            val notReceivedReason = model.notReceivedReason!!
            when (notReceivedReason.reasonCase) {
                NotRecvCaseEnum.CASE_SIGNUP_WAITING,
                NotRecvCaseEnum.CASE_APPROVAL_WAITING,
                -> {
                    // The analytics call is wrapped in a Single and run on the io scheduler, so
                    // the event is sent off the calling thread. Any error goes to ErrorConsumer
                    // and does not reach setData.
                    Bundle().also { param ->
                        Single.fromCallable(AnalyticsCallable(1, "signup_complete_waiting", param))
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = ErrorHandlers.ErrorConsumer
                            ).addTo(
                                CompositeDisposable()
                            )
                    }
                    // ReviewView is added only when reviewData is present. Without it, this case
                    // shows just the overlay.
                    notReceivedReason.reviewData?.let { reviewData ->
                        recvContainer.addView(
                            ReviewView(
                                context,
                                reviewData
                            )
                        )
                    }
                }
                NotRecvCaseEnum.CASE_PROFILE_WARNING -> {
                    Bundle().also { param ->
                        Single.fromCallable(AnalyticsCallable(1, "account_warned", param))
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = ErrorHandlers.ErrorConsumer
                            ).addTo(
                                CompositeDisposable()
                            )
                    }
                    // WarnView is added only when warnData is present, in the same way as the
                    // review case above.
                    notReceivedReason.warnData?.let { warnData ->
                        recvContainer.addView(
                            WarnView(
                                context,
                                warnData
                            )
                        )
                    }
                }
                NotRecvCaseEnum.CASE_SLEEP -> {
                    recvContainer.addView(
                        SleepView(
                            context,
                            notReceivedReason.gender
                        ).apply {
                            // The view is built in code rather than by a LayoutInflater, so
                            // onFinishInflate is not called by the framework. It is called here by
                            // hand so that its setup still runs.
                            onFinishInflate()
                        }
                    )
                }
                NotRecvCaseEnum.CASE_RECV_OFF -> {
                    val receiveView = ReceiveView(
                        context,
                        notReceivedReason.gender,
                        notReceivedReason.matchAvailable
                    )
                    // onFinishInflate runs before the view is attached to recvContainer, for the
                    // same reason as in the sleep case.
                    receiveView.onFinishInflate()
                    recvContainer.addView(receiveView)
                }
                else -> {
                }
            }
            // The overlay's callback pops the back stack only when the context is a
            // FragmentActivity. With any other context it does nothing.
            val notRecvOverlay = NotRecvOverlay(
                context,
                { (context as? FragmentActivity)?.supportFragmentManager?.popBackStack() }
            )
            // The overlay gets 13 dp of padding on the left, right and bottom, with none on top.
            // These values are converted to pixels for the current density.
            with(DimensionConverter.Holder.instance) {
                notRecvOverlay.setPadding(
                    dpToPx(13),
                    0,
                    dpToPx(13),
                    dpToPx(13)
                )
            }
            recvContainer.addView(notRecvOverlay)
        }
    }
}
