/*
 * Function2 used as composable content, where each invocation renders the stored delegate with the
 * given Composer. The incoming Integer is checked for null but otherwise ignored, and the flags
 * are always rebuilt from 1 through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda6 implements Function2 {
    public final ComposableContent delegate;

    public ComposeContentLambda6(ComposableContent arg2, int i) {

        this.delegate = arg2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int flags = Compose.updateChangedFlags(1);
        this.delegate.render(composer, flags);
        return Unit.INSTANCE;
    }
}
