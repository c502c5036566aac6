/*
 * Base activity that registers a ComponentInjector at construction, so injection runs once a
 * context is available.
 */
package unnamed;

import com.norlanor.presenter.interest.sent.SentInterestMessageActivity;

public abstract class InjectableActivityBase extends BaseActivity {

    public InjectableActivityBase() {
        addOnContextAvailableListener(new ComponentInjector(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops, so members are injected at most once.
        if (!injected) {
            injected = true;
            ((ActivityInjectorComponent) generatedComponent()).injectSentInterestMessageActivity((SentInterestMessageActivity) this);
        }
    }
}
