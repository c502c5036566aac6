/*
 * Captures every argument of a container composable so that it can be run again later as a
 * Function2 of a Composer and changed-flags. The constructor only stores its arguments. invoke
 * replays them in the same order into ContainerComposables.container, together with the Composer
 * it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper2 implements Function2 {
    public final Modifier modifier;
    public final ThemeSpec theme;
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Function2 leadingIcon;
    public final Constraints3 minSize;
    public final Constraints3 maxSize;
    public final Function0 onClick;
    public final Alignment.Horizontal alignment;
    public final Function2 content;
    public final ComposableLambdaImpl wrappedContent;
    public final float elevation;

    /**
     * Arguments map to fields by position: the four longs become the container, content,
     * disabled-container and disabled-content values, in that order.
     */
    public ComposeContentWrapper2(Modifier modifier2, ThemeSpec themeSpec,
                                  long j,
                                  long j2,
                                  long j3,
                                  long j4,
                                  Function2 leadingIconFunction,
                                  Constraints3 minConstraints,
                                  Constraints3 maxConstraints,
                                  Function0 supplier2, Alignment.Horizontal horizontal, Function2 contentFunction, ComposableLambdaImpl composableLambdaImpl, float f4, int i) {


        this.modifier = modifier2;
        this.theme = themeSpec;
        this.containerColor = j;
        this.contentColor = j2;
        this.disabledContainerColor = j3;
        this.disabledContentColor = j4;
        this.leadingIcon = leadingIconFunction;
        this.minSize = minConstraints;
        this.maxSize = maxConstraints;
        this.onClick = supplier2;
        this.alignment = horizontal;
        this.content = contentFunction;
        this.wrappedContent = composableLambdaImpl;
        this.elevation = f4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is ignored, and the flags passed on are always computed from 1,
        // whatever value came in.
        int flags = Compose.updateChangedFlags(1);
        // The argument order must match the container's parameter list exactly. Several
        // neighbouring parameters share a type (four longs, two Function2 values, two Constraints3
        // values), so a swap would still compile but would pass the wrong values.
        ContainerComposables.container(this.modifier, this.theme, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.leadingIcon, this.minSize, this.maxSize, this.onClick, this.alignment, this.content, this.wrappedContent, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
