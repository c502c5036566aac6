/*
 * Holds the arguments of one ComposeContent call so Compose can run that call again with a new
 * Composer. invoke forwards the stored click handler, modifier, enabled flag, colors, starter and
 * content lambda, and adds the changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ColorQuad colors;
    public final TimedJobStarter starter;
    public final ComposableLambdaImpl contentColor;
    /**
     * This value is passed unchanged as the last argument of ComposeContent on each invocation.
     */
    public final int flags;

    public ComposeContentLambda2(Function0 supplier2, Modifier modifier, boolean z, ColorQuad colors, TimedJobStarter timedJobStarter, ComposableLambdaImpl composableLambda, int i, int i2) {
        this.onClick = supplier2;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = colors;
        this.starter = timedJobStarter;
        this.contentColor = composableLambda;
        this.flags = i2;
    }

    public final Object invoke(Object p1, Object p2) {
        p2 = ((Number) p2).intValue();
        // The changed mask is computed from a constant, so every invocation passes ComposeContent
        // the same value.
        int changedFlags = Compose.changedFlags((int) 1572865);
        ComposeContentKt.ComposeContent(this.onClick, this.modifier, this.enabled, this.colors, this.starter, this.contentColor, (Composer) p1, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
