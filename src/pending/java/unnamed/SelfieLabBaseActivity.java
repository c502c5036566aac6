package unnamed;

import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

public abstract class SelfieLabBaseActivity extends BaseComponentActivity {
    public boolean injected = false;

    /**
     * Injection is registered to run when a context becomes available.
     */
    public SelfieLabBaseActivity() {
        this.addOnContextAvailableListener(new SelfieLabContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag ensures injection happens only once. The cast requires this to be a
        // SelfieLabProfileActivity.
        if (!injected) {
            injected = true;
            ((SelfieLabProfileInjector) this.generatedComponent()).injectSelfieLabProfileActivity((SelfieLabProfileActivity) this);
        }
    }
}
