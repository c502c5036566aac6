/*
 * Compose restart lambda that calls StrokeContent.render again with the stroke width, start and
 * end colors, shape and items captured at construction. It passes on the composer it receives and
 * changed flags derived from 3073 through updateChangedFlags. The Integer argument is only checked
 * for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeParamsWrapper implements Function2
{
    @Override
    public final Object invoke(Object arg0, Object arg1)
    {
        Composer $composer = (Composer)arg0;
        ((Integer)arg1).getClass();

        StrokeContent.render(earlyStrokeWidth, startColor, endColor, shape, items, $composer, Compose.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }

    public ComposeParamsWrapper(
            float earlyStrokeWidth,
            long startColor,
            long endColor,
            ShapeParams shape,
            List items,
            int i) {
        this.earlyStrokeWidth = earlyStrokeWidth;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.items = items;
    }

    public final float earlyStrokeWidth;
    public final long startColor;
    public final long endColor;
    public final ShapeParams shape;
    public final List items;
}
