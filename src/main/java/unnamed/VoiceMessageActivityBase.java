/*
 * Base activity whose inject() performs member injection at most once. It sets the flag before
 * casting the generated component and this to their concrete types. The constructor registers an
 * ActivityInjectListener to run when a context becomes available.
 */
package unnamed;

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;

public abstract class VoiceMessageActivityBase extends BaseActivity {
    public boolean injected = false;

    public VoiceMessageActivityBase() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if ( ! injected  ) {
            injected = true;
            ((MyVoiceMessageActivityInjector) generatedComponent())
                    .injectMyVoiceMessageActivity((MyVoiceMessageActivity) this);
        }

    }
}
