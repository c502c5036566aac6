package unnamed;

public final class DefaultValueProvider implements uz4 {
    @Override
    public final Object invoke() {
        // Reads appId on every call, so later assignments are picked up.
        return AppConfig2.appId;
    }
}
