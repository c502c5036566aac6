package com.norlanor.presenter.voicechat.ui

import android.os.Bundle
import androidx.activity.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AudioController
import unnamed.ExitReason
import unnamed.VoiceChatActivityInjector
import unnamed.VoiceChatCallFragment
import unnamed.VoiceChatCallHandler
import unnamed.VoiceChatFinishFragment
import unnamed.VoiceChatIntroViewModel
import unnamed.VoiceChatViewModel2

/**
 * The random 1:1 voice call screen, opened from the voice chat intro. It loads the call's metadata,
 * asks for a quick match and joins the signal server (VoiceChatViewModel2); the call's events come
 * back as [UiEvent]s: a started call shows VoiceChatCallFragment, a call ended from the screen
 * VoiceChatFinishFragment, and a finish closes the screen.
 */
class VoiceChatActivity : unnamed.BaseComponentActivity() {
    val viewModel: VoiceChatViewModel2 by viewModels()

    override fun inject() {
        (generatedComponent() as VoiceChatActivityInjector).injectVoiceChatActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.DorvaLia.R.layout.activity_voice_chat)
        viewModel.activityEvents.observe(this) { event ->
            when (event) {
                UiEvent.START_CALL -> show(VoiceChatCallFragment())
                UiEvent.QUIT_CALL -> show(VoiceChatFinishFragment())
                UiEvent.FINISH -> finish()
                else -> Unit
            }
        }
        val handler = VoiceChatCallHandler(this, lazy { AudioController(this) })
        handler.listener = viewModel
        handler.viewModelListener = viewModel
        viewModel.voiceChatRtcManager = handler
        viewModel.repository.getVoiceChatMetadata(false, intent.getBooleanExtra(VoiceChatIntroViewModel.EXTRA_BLIND_MODE, false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.metadata = it.data
                viewModel.metadataEvents.value = it.data
                viewModel.requestQuickMatch(true)
            }, { viewModel.exceptionEvents.value = it })
            .autoDispose()
    }

    private fun show(fragment: androidx.fragment.app.Fragment) =
        supportFragmentManager.beginTransaction().replace(com.DorvaLia.R.id.voice_chat_container, fragment).commit()

    override fun onDestroy() {
        viewModel.handleExit(ExitReason.POWER_DESTROY, false)
        super.onDestroy()
    }

    /** What the call view model asks this screen to do (VoiceChatViewModel2.activityEvents). */
    enum class UiEvent {
        INITIALIZE, BACK, FINISH, GO_TO_STORE, START_CALL, QUIT_CALL, SHOW_DIALOG, HIDE_PROGRESS,
        SHOW_NETWORK_LAZY_DIALOG, HIDE_NETWORK_LAZY_DIALOG, SHOW_REFUND_DIALOG, SHOW_FAST_MATCHING_DIALOG,
        START_FAST_MATCHING, QUIT_FAST_MATCHING
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
