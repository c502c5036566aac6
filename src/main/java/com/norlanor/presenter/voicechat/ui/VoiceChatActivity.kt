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
}
