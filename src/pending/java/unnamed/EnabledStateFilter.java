package unnamed;

public final class EnabledStateFilter extends androidx.work.impl.constraints.controllers.BaseConstraintController {
    @Override
    public final boolean isConstrained(Object obj) {
        // Returns true when the tracked value is false.
        return !((Boolean) obj).booleanValue();
    }

    public EnabledStateFilter(androidx.work.impl.constraints.trackers.ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean hasConstraint(androidx.work.impl.model.WorkSpec workSpec) {
        // Only work specs for which constraints.f() is true are subject to this check.
        return workSpec.constraints.f();
    }
}
