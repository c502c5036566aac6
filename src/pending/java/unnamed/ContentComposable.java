/*
 * Compose callback that redraws the content by calling ContentComposables.Content with the stored
 * state, modifier and content lambda. It passes changed flags built from a fixed value through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposable implements Function2 {
    public final ContentState state;
    public final Modifier theme;
    public final Function3 content;

    public ContentComposable(ContentState contentState, Modifier modifier2, Function3 triFunction, int i) {
        this.state = contentState;
        this.theme = modifier2;
        this.content = triFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int i = Compose.updateChangedFlags(385);
        ContentComposables.Content(state, theme, content, composer, i);
        return Unit.INSTANCE;
    }
}
