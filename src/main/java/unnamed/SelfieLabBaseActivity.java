/*
 * Hilt activity base whose inject() casts the generated component to SelfieLabProfileInjector and
 * injects this SelfieLabProfileActivity. The injected flag makes this happen once.
 */
package unnamed;

import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public abstract class SelfieLabBaseActivity extends BaseComponentActivity {
    public boolean injected = false;

    // BaseComponentActivity runs inject() once a context is available.

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((SelfieLabProfileInjector) this.generatedComponent()).injectSelfieLabProfileActivity((SelfieLabProfileActivity) this);
        }
    }
}
