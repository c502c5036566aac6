package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreButtonAction2 implements Function0 {
    @Override
    public final Object invoke() {
        // Does nothing, and always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
