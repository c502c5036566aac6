/*
 * Base for the sologram feed screen that injects dependencies when a context first becomes
 * available. The injected flag makes every later inject call return at once.
 */
package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;

public abstract class SologramFeedBaseActivity extends StackedActivity {
    public boolean injected;

    public SologramFeedBaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SologramFeedActivityInjector) generatedComponent()).injectSologramFeedActivity((SologramFeedActivity) this);
    }
}
