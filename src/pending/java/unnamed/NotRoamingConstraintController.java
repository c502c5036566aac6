/*
 * Holds back WorkManager work that needs a non-roaming network until the tracked network state
 * allows it. The base controller asks hasConstraint which specs apply, and asks isConstrained
 * about each NetworkState the tracker supplies.
 */
package unnamed;

public final class NotRoamingConstraintController extends androidx.work.impl.constraints.controllers.BaseConstraintController {
    static {
        androidx.work.Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NotRoamingConstraintController(androidx.work.impl.constraints.trackers.ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean hasConstraint(androidx.work.impl.model.WorkSpec spec) {
        // Applies only to specs whose network requirement is NOT_ROAMING.
        return spec.constraints.getRequiredNetworkType() == androidx.work.NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // The cast assumes the tracker delivers NetworkState values; any other type throws
        // ClassCastException.
        androidx.work.impl.constraints.NetworkState state = (androidx.work.impl.constraints.NetworkState) obj;
        // Disconnected gives true, connected but roaming gives true, and only connected and not
        // roaming gives false, which lets the work run.
        return !state.isConnected() || !state.isNotRoaming();
    }
}
