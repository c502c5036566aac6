package unnamed;

public final class EnabledStateFilter extends ig2 {
    @Override
    public final boolean c(Object obj) {
        // Returns true when the tracked value is false.
        return !((Boolean) obj).booleanValue();
    }

    public EnabledStateFilter(wg2 constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean b(wjf workSpec) {
        // Only work specs for which j.f() is true are subject to this check.
        return workSpec.j.f();
    }
}
