/*
 * Activity base that registers an injector to run once a context is available; inject casts this
 * to ChoiceHistoryActivity and asks the Hilt component to inject it, with a flag so later calls do
 * nothing.
 */
package unnamed;

import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;

public abstract class BaseActivity2 extends BaseComponentActivity {
    public boolean injected;

    public BaseActivity2() {
        this.injected = false;
        init();
    }

    private void init() {
        addOnContextAvailableListener(new ContextAvailableInjector2(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HiltActivityComponent) generatedComponent()).injectChoiceHistoryActivity((ChoiceHistoryActivity) this);
        }
    }
}
