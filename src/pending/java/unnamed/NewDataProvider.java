package unnamed;

public final class NewDataProvider implements uz4 {
    @Override
    public final Object invoke() {
        // A new StringStore per call, so callers never share one.
        return new AppStates.StringStore();
    }
}
