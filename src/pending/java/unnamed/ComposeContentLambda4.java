package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda4 implements Function3 {

    @Override
    public final Object invoke(Object p0, Object changed) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a)p0;
        int changedFlags = (Integer) changed;

        // Whatever composer.o returns, this lambda emits nothing beyond a possible composer.B
        // call.
        if (!composer.o((changedFlags & 1), (changedFlags & 3) != 2)) {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
