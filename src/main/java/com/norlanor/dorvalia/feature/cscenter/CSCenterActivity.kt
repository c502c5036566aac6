/*
 * Hosts a chat screen whose Compose content, ChatScreenContent, is driven by a shared view model.
 * A lifecycle-bound coroutine turns the model's one-off UI events into toasts, navigation or
 * closing the activity. Screen capture is blocked by a window flag set before any content. Back
 * clicks in the composable finish the activity, and each resume logs an analytics event with an
 * empty parameter bundle.
 */
package com.norlanor.dorvalia.feature.cscenter

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.DorvaLia.R
import kotlinx.coroutines.launch
import unnamed.AnalyticsEventLogger
import unnamed.BaseComponentActivity
import unnamed.CSCenterActivityInjector
import unnamed.CSCenterViewModel
import unnamed.ChatScreenContent
import unnamed.Commander
import unnamed.UiEvent

class CSCenterActivity : BaseComponentActivity() {

    /**
     * Obtained through viewModels, so one instance survives configuration changes and is shared by
     * the event collector and the composable.
     */
    private val viewModel by viewModels<CSCenterViewModel>()

    /**
     * Both lateinit fields throw if read before assignment; commander is read on Navigate events,
     * eventTracker in every onResume.
     */
    lateinit var commander: Commander

    lateinit var eventTracker: AnalyticsEventLogger

    override fun inject() {
        (generatedComponent() as CSCenterActivityInjector).injectCSCenterActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen recording of the chat
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        lifecycle.coroutineScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and restarts on start, so event handling never runs in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect {
                    when (it) {
                        UiEvent.MessageSendError -> toaster.show(R.string.msg_send_failed_try_again)
                        is UiEvent.Message -> toaster.show(it.message)
                        is UiEvent.NotifySettingChanged -> toaster.show(
                            if (it.isOn) {
                                R.string.notification_on_msg
                            } else {
                                R.string.notification_off_msg
                            }
                        )
                        UiEvent.NetworkError -> toaster.show(R.string.network_error)
                        UiEvent.LeaveSuccess -> finish()
                        is UiEvent.Navigate -> commander.open(this@CSCenterActivity, it.location.toUri())
                        UiEvent.ShowApprovalToast -> toaster.show(R.string.cscenter_landing_requires_approval_msg)
                    }
                }
            }
        }

        setContent {
            ChatScreenContent(
                viewModel = viewModel,
                onClickBack = ::finish
            )
        }
    }

    override fun onResume() {
        super.onResume()
        eventTracker.logEventWithParams(Bundle(), "cs_chat")
    }

}
