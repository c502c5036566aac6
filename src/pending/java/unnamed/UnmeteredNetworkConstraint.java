/*
 * Constraint controller for work that needs an unmetered network. It applies to specs requiring
 * UNMETERED, or TEMPORARILY_UNMETERED on API 30 and above. It holds work back while the tracked
 * network is disconnected or metered.
 */
package unnamed;

import android.os.Build;

public final class UnmeteredNetworkConstraint extends ConstraintController {
    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object state) {
        NetworkState networkState = (NetworkState) state;
        return !networkState.isConnected() || networkState.isMetered();
    }

    public UnmeteredNetworkConstraint(ConstraintTracker tracker) {
        super(tracker);
    }
}
