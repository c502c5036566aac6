package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {

    @Override
    public final Object invoke(Object p0, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        int changedFlags = (Integer) changed;

        // Whatever composer.shouldExecute returns, this lambda emits nothing beyond a possible composer.skipToGroupEnd
        // call.
        if (!composer.shouldExecute((changedFlags & 3) != 2, (changedFlags & 1))) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
