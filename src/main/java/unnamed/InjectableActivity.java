package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

/**
 * The injecting base of VoiceMessageActivity and CommunityActivity: VoiceMessageActivity's fields are filled once, as soon
 * as a context is available; CommunityActivity has none (ActivityComponent injects nothing into it).
 */
public abstract class InjectableActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            if (this instanceof VoiceMessageActivity) {
                ((VoiceMessageActivityInjector) generatedComponent()).injectVoiceMessageActivity((VoiceMessageActivity) this);
            }
        }
    }
}
