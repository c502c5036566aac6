/*
 * Immutable configuration holding one enabled flag; its Builder keeps the application context and
 * an interceptor list that starts empty.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ComponentConfig {
    public final boolean enabled;

    public ComponentConfig(boolean enabled, ComponentConfig.Builder builder) {
        this.enabled = enabled;
    }

    public static final class Builder {

        public final Context context;
        public final ArrayList interceptors = new ArrayList<>();

        public Builder(Context context) {
            // Keeps the application-wide context rather than the one passed in, so an activity
            // given here is not retained.
            this.context = context.getApplicationContext();
        }
    }
}
