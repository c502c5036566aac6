/*
 * Forwards the context-available callback to the host activity's inject method, so injection runs
 * when the activity receives its context.
 */
package unnamed;

import android.content.Context;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final VoiceMessageActivityBase host;

    public ActivityInjectListener(VoiceMessageActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.host.inject();
    }
}
