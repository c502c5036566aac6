/*
 * Keeps the key and the six references passed to CardContent.render, so the same composable can
 * run again later with a new composer. When invoked, it calls render once with these stored values
 * and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Wrapper that calls CardContent.render again with the captured arguments.
 */
public final class ThemeComposeLambda implements Function2 {
    public final int key;
    public final Function2 lambda;
    public final ComposableBlock content;
    public final Function2 secondLambda;
    public final Function2 thirdLambda;
    public final ValueHolder holder;
    public final Function2 fourthLambda;

    public ThemeComposeLambda(int i, Function2 lambda, ComposableBlock content, Function2 secondLambda, Function2 thirdLambda, ValueHolder holder, Function2 fourthLambda, int i2) {
        this.key = i;
        this.lambda = lambda;
        this.content = content;
        this.secondLambda = secondLambda;
        this.thirdLambda = thirdLambda;
        this.holder = holder;
        this.fourthLambda = fourthLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed but ignored. The flags always come from the constant 1.
        int changed = RecomposeFlags.updateChangedFlags(1);
        // The stored fields go to render in the same order they were captured. The composer comes
        // from the first argument and the flags from the line above, so each call gets the same
        // inputs.
        CardContent.render(this.key, this.lambda, this.content, this.secondLambda, this.thirdLambda, this.holder, this.fourthLambda, composer, changed);
        return Unit.INSTANCE;
    }
}
