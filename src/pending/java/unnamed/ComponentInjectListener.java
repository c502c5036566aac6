package unnamed;

import android.content.Context;

/**
 * Runs injection as soon as the activity has a context.
 */
public final class ComponentInjectListener implements ContextAvailableListener {
    public final InjectableSettingActivity component;

    public ComponentInjectListener(InjectableSettingActivity component) {
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        component.inject();
    }
}
