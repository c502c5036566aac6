/*
 * Wraps a content lambda and a modifier as a two-argument composable lambda that draws them with
 * ProfileImageViewsKt.drawImageOverlay.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentSlotLambda implements Function2 {
    public final Function0 content;
    public final Modifier state;

    /**
     * The leading int is not stored and has no effect.
     */
    public ContentSlotLambda(int i, Function0 supplier2, Modifier modifier2) {
        this.content = supplier2;
        this.state = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is the only incoming argument that reaches drawImageOverlay, where it is
        // passed last.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are discarded; drawImageOverlay always receives changedFlags(1).
        ProfileImageViewsKt.drawImageOverlay(Compose.changedFlags(1), this.content, this.state, composer);
        return Unit.INSTANCE;
    }
}
