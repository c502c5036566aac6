package unnamed

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity

/** What InjectableActivity needs of the activity component (ActivityComponent implements it). */
interface VoiceMessageActivityInjector {
    fun injectVoiceMessageActivity(voiceMessageActivity: VoiceMessageActivity)
}
