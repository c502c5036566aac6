package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Reads appId on every call, so later assignments are picked up.
        return AppConfig2.appId;
    }
}
