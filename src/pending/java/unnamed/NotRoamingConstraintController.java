package unnamed;

public final class NotRoamingConstraintController extends ig2 {
    static {
        lg7.e("NetworkNotRoamingCtrlr");
    }

    public NotRoamingConstraintController(wg2 constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean b(wjf spec) {
        // Applies only to specs whose network requirement is NOT_ROAMING.
        return spec.j.b() == or8.NOT_ROAMING;
    }

    @Override
    public final boolean c(Object obj) {
        lr8 state = (lr8) obj;
        return !state.a() || !state.c();
    }
}
