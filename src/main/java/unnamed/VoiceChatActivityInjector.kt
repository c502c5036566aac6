package unnamed

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity

/** What the activity component does for the voice call screen. */
interface VoiceChatActivityInjector {
    fun injectVoiceChatActivity(voiceChatActivity: VoiceChatActivity)
}
