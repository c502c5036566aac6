package unnamed;

public final class ComposeContentLambda4 implements k05 {

    @Override
    public final Object invoke(Object p0, Object changed) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a)p0;
        int changedFlags = (Integer) changed;

        // Whatever composer.o returns, this lambda emits nothing beyond a possible composer.B
        // call.
        if (!composer.o((changedFlags & 1), (changedFlags & 3) != 2)) {
            composer.B();
        }
        return zme.a;
    }
}
