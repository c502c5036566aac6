package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;

/**
 * The profile screen's base: BaseComponentActivity builds its component and runs inject() once a
 * context is available.
 */
public abstract class InjectableBaseActivity extends BaseComponentActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated calls inject this activity only once.
        if (!injected) {
            injected = true;
            ((ProfileActivityGeneratedInjector) generatedComponent()).injectProfileActivity((ProfileActivity) this);
        }
    }
}
