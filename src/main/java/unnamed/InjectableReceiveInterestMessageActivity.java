/*
 * Registers a context-available listener in the constructor and injects members through the
 * generated component, whose cast requires this instance to be a ReceiveInterestMessageActivity.
 */
package unnamed;

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity;

public abstract class InjectableReceiveInterestMessageActivity extends BaseActivity {

    public boolean injected = false;

    public InjectableReceiveInterestMessageActivity() {
        addOnContextAvailableListener(new ReceiveInterestMessageContextInjector(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call returns without injecting again.
            injected = true;
            ((ReceiveInterestMessageActivityInjector) generatedComponent()).injectReceiveInterestMessageActivity((ReceiveInterestMessageActivity) this);
        }
    }
}
