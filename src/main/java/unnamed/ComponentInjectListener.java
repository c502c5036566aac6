/*
 * Relays the androidx context-available callback to the wrapped activity's inject(), so injection
 * runs once a Context exists. The Context itself is ignored.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentInjectListener implements OnContextAvailableListener {
    public final InjectableSettingActivity component;

    public ComponentInjectListener(InjectableSettingActivity component) {
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        component.inject();
    }
}
