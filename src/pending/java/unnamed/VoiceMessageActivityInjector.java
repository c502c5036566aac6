package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;

/**
 * Its single method receives a MyVoiceMessageActivity to inject into.
 */
public interface VoiceMessageActivityInjector {
    void injectVoiceMessageActivity(MyVoiceMessageActivity myVoiceMessageActivity);
}
