/*
 * Declares the hook that performs injection into a MyVoiceMessageActivity instance.
 */
package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;

public interface MyVoiceMessageActivityInjector {
    void injectMyVoiceMessageActivity(MyVoiceMessageActivity myVoiceMessageActivity);
}
