package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Wrapper that calls CardContent.render again with the captured arguments.
 */
public final class ThemeComposeLambda implements TwoArgFunction {
    public final int key;
    public final TwoArgFunction lambda;
    public final ComposableBlock content;
    public final TwoArgFunction secondLambda;
    public final TwoArgFunction thirdLambda;
    public final ValueHolder holder;
    public final TwoArgFunction fourthLambda;

    public ThemeComposeLambda(int i, TwoArgFunction lambda, ComposableBlock content, TwoArgFunction secondLambda, TwoArgFunction thirdLambda, ValueHolder holder, TwoArgFunction fourthLambda, int i2) {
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
        CardContent.render(this.key, this.lambda, this.content, this.secondLambda, this.thirdLambda, this.holder, this.fourthLambda, composer, changed);
        return UnitValue.INSTANCE;
    }
}
