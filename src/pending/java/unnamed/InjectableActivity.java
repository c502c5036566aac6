package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity;

/** The injecting base of VoiceMessageActivity: its fields are filled once, as soon as a context is available. */
public abstract class InjectableActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((VoiceMessageActivityInjector) generatedComponent()).injectVoiceMessageActivity((VoiceMessageActivity) this);
        }
    }
}
