/*
 * Replays a ContentHost.Content call with a stored content callback as a two-argument function of
 * a Composer and an Integer.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final ContentHost holder;
    public final Function0 content;

    /**
     * The flags argument is not stored; invoke always uses the constant 7 instead.
     */
    public ComposableLambdaWrapper(ContentHost holder, Function0 content, int flags) {
        this.holder = holder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int adjusted;
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).getClass();
        adjusted = Compose.updateChangedFlags(7);
        this.holder.Content(this.content, c, adjusted);
        return Unit.INSTANCE;
    }
}
