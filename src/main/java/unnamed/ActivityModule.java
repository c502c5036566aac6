package unnamed;

/** Module of activity bindings (the toaster and the activity helper); it holds no state. */
public final class ActivityModule {
}
