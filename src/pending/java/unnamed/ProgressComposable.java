/*
 * Compose function object that calls ProgressUi.content with the stored title and message on the
 * composer passed as its first argument.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressComposable implements Function2 {
    public final String title;
    public final String message;
    public final int flags;

    public ProgressComposable(String title, String message, int flags) {
        this.title = title;
        this.message = message;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // ORs 1 into the stored flags before handing them to updateChangedFlags; the second invoke
        // argument is not read.
        ProgressUi.content(this.title, this.message, composer, Compose.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
