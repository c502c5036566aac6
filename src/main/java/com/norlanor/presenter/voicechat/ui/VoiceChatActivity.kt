package com.norlanor.presenter.voicechat.ui

import unnamed.VoiceChatActivityInjector

/**
 * The random 1:1 voice call screen, opened from the voice chat intro. It hosts the call and the
 * finish fragments (VoiceChatCallFragment, VoiceChatFinishFragment), which are not in the build yet.
 */
class VoiceChatActivity : unnamed.BaseComponentActivity() {
    override fun inject() {
        (generatedComponent() as VoiceChatActivityInjector).injectVoiceChatActivity(this)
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
