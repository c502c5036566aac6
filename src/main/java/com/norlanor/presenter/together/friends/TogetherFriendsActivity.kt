/*
 * The activity hosts the friend-request screen. It sets up back handling and the composable
 * content, and sends Started to the view model once. It also turns the view model's one-off
 * effects into UI reactions. observeEffects suspends for as long as the collecting coroutine
 * lives, and passes each effect to EffectCollector. EffectCollector shows a message or dialog, or
 * flips the shouldRefresh state owned by the caller.
 */
package com.norlanor.presenter.together.friends

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityBackHandler
import unnamed.AnalyticsTracker
import unnamed.BaseComponentActivity
import unnamed.FeatureFlagHolder.sharedCache
import unnamed.show
import unnamed.subscribe

class TogetherFriendsActivity : BaseComponentActivity() {

    internal val viewModel by viewModels<TogetherFriendsViewModel>()

    /**
     * This is a plain field, so it resets when the activity is recreated, and Started is then sent
     * again on the next resume.
     */
    private var hasStarted: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.subscribe(ActivityBackHandler(this))
        setContent {
            TogetherFriendsComposable(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on the first resume only, so coming back to this screen does not start the load
        // again.
        if (!hasStarted) {
            hasStarted = true
            viewModel.onAction(UserAction.Started)
        }
    }

    // Collects one-off effects from the view model; never returns.
    internal suspend fun observeEffects(contentView: View, shouldRefresh: MutableState<Boolean>): Nothing =
        viewModel.events.collect(EffectCollector(contentView, this, shouldRefresh))

    /**
     * This only logs a screen name. It is marked suspend but does not suspend itself.
     */
    internal suspend fun trackTogetherSend() {
        AnalyticsTracker.logScreenName("together_send")
    }

    /**
     * The collector keeps the view, the activity and the refresh state for as long as collection
     * runs, so it must not outlive the activity.
     */
    private class EffectCollector(
        private val contentView: View,
        private val activity: TogetherFriendsActivity,
        private val shouldRefresh: MutableState<Boolean>,
    ) :
        FlowCollector<ViewEffect> {
        override suspend fun emit(value: ViewEffect) {
            when (value) {
                is ViewEffect.ShowAcceptDialog -> {
                    // When the shared flag is enabled, an accept only sets shouldRefresh to true,
                    // and the code holding that state decides what to reload. Otherwise a fixed
                    // text is shown on the content view.
                    if (sharedCache.value.isEnabled()) {
                        shouldRefresh.value = true
                    } else {
                        contentView.show("대화 리스트에서 확인할 수 있습니다.")
                    }
                }

                is ViewEffect.ShowError -> {
                    // The message comes straight from the throwable and may be null. The positive
                    // button has no listener, so pressing it only dismisses the dialog.
                    AlertDialog.Builder(activity)
                        .setMessage(value.throwable.message)
                        .setPositiveButton("확인", null)
                        .show()
                }

                is ViewEffect.ShowCandyNotEnough -> {
                    // The payment-required details show themselves through their own show
                    // extension, which is given the activity.
                    value.candyNotEnoughResponseData.show(activity)
                }
            }
        }
    }
}
