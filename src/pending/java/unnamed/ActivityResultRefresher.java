/*
 * Serves as an activity-result callback: when a launched activity returns, it asks the host's view
 * model to refresh.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultRefresher implements ActivityResultCallback {
    public final RefreshHost host;

    public ActivityResultRefresher(RefreshHost refreshHost) {
        this.host = refreshHost;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RefreshHost this_registerForActivityResult = this.host;
        // The cast result is never read, so the returned data plays no part in what happens.
        ActivityResult it = (ActivityResult) obj;
        // Refreshes whatever the result code is, including a cancelled result.
        this_registerForActivityResult.getViewModel().refresh();
    }
}
