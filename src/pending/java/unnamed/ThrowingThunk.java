package unnamed;
import kotlin.jvm.functions.Function0;

public final class ThrowingThunk implements Function0 {
    @Override // unnamed.Function0
    public final Object invoke() {
        // Always throws NullPointerException and never returns.
        throw null;
    }
}
