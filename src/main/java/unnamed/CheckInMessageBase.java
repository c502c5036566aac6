/*
 * Wires dependency injection into a check-in message activity: the constructor registers a context
 * listener, and inject hands the activity to the generated component's injector.
 */
package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

public abstract class CheckInMessageBase extends BaseComponentActivity {

    public boolean injected = false;

    public CheckInMessageBase() {
        addOnContextAvailableListener(new CheckInMessageContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes injection run once per instance, so any later call returns without
        // touching the component.
        if (!this.injected) {
            this.injected = true;
            ((CheckInMessageInjector) generatedComponent()).injectCheckInMessageActivity((CheckInMessageActivity) this);
        }
    }
}
