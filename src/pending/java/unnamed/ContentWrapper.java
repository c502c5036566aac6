/*
 * Holds the eleven arguments of one basicText call and, when invoked with a composer, calls
 * basicText again with those values and that composer.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    /**
     * The field names do not describe their contents: theme holds the text, shape the modifier and
     * colors the style passed to basicText.
     */
    public final AnnotatedText theme;
    public final UiModifier shape;
    public final TextStyleSpec colors;
    public final Function1 onClick;
    public final int width;
    public final boolean enabled;
    public final int height;
    public final int flags;
    public final Map extras;
    public final int changed;
    public final int changedFlags;

    /**
     * Arguments are stored in order, so i, i2 and i3 become width, height and flags, and i4 and i5
     * the two change masks.
     */
    public ContentWrapper(AnnotatedText text, UiModifier modifier, TextStyleSpec style, Function1 function, int i, boolean z, int i2, int i3, Map map, int i4, int i5) {
        theme = text;
        shape = modifier;
        colors = style;
        onClick = function;
        width = i;
        enabled = z;
        height = i2;
        flags = i3;
        extras = map;
        changed = i4;
        changedFlags = i5;
    }

    /**
     * Replays the basicText call with the arguments captured when this object was built.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; the cast and getClass only check it, and
        // its value is never used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 in changed forces the replayed call to run rather than be skipped.
        TextComposables.basicText(theme, shape, colors, onClick, width, enabled, height, flags, extras, composer, Compose.updateChangedFlags(changed | 1), Compose.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
