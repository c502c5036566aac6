/*
 * Base for SologramUploadActivity that registers a context-available listener at construction and
 * injects the activity's members once through its generated component.
 */
package unnamed;

import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

public abstract class SologramUploadActivityBase extends StackedActivity {
    public boolean injected = false;

    public SologramUploadActivityBase() {
        addOnContextAvailableListener(new ServiceInjector(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to the first call, even if inject runs again.
        if (!this.injected) {
            this.injected = true;
            SologramUploadActivityInjector component = (SologramUploadActivityInjector) generatedComponent();
            component.injectSologramUploadActivity((SologramUploadActivity) this);
        }
    }
}
