/*
 * Renders the together-send card as a two-argument composable lambda: the constructor captures the
 * modifier, entity, enabled flag and three callbacks, and each invoke passes them unchanged, with
 * the caller's Composer, to TogetherSendCard.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the card call; all its inputs come from the captured fields.
 */
public final class TogetherSendContent implements Function2 {
    public final boolean enabled;

    public final Function1 onFirst;

    public final Function1 onSecond;

    public final Function1 onThird;

    public final TogetherSend send;

    public final Modifier modifier;

    /**
     * The trailing int is not kept.
     */
    public TogetherSendContent(Modifier modifier, TogetherSend togetherSend, boolean enabled, Function1 onFirst, Function1 onSecond, Function1 onThird, int i) {
        this.modifier = modifier;
        this.send = togetherSend;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; anything else fails this cast.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The flags are always derived from the constant 1, since the second argument is not read.
        int flags = RecomposeFlags.update(1);
        TogetherSendComposablesKt.TogetherSendCard(modifier, send, enabled, onFirst, onSecond, onThird, composer, flags);
        return Unit.INSTANCE;
    }
}
