/*
 * Captures the arguments of one ContextMenuContent.show call so that call can be made again later
 * with a new Composer, returning Unit each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposeContentWrapper implements Function2 {
    public final Function3 content;
    public final boolean enabled;
    public final IconSource icon;
    public final Function0 onClick;
    public final int changed;
    public final String title;
    public final ContextMenuColors titleColor;

    /**
     * Arguments arrive in the same order that invoke passes them to show, followed by the caller's
     * changed flags.
     */
    public ComposeContentWrapper(String str, boolean z, ContextMenuColors contextMenuColors, IconSource iconSource, Function3 triFunction, Function0 supplier2, int i2) {
        this.title = str;
        this.enabled = z;
        this.titleColor = contextMenuColors;
        this.icon = iconSource;
        this.content = triFunction;
        this.onClick = supplier2;
        this.changed = i2;
    }

    /**
     * Re-runs ContextMenuContent.show with the captured arguments and ignores the second argument.
     * Bit 1 is set on the stored changed value before the flags are rebuilt.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer) obj;
        // For example, a stored value of 4 becomes 5 before updateChangedFlags rebuilds it.
        int changed = ComposeFlags.updateChangedFlags(this.changed | 1);
        ContextMenuContent.show(this.title, this.enabled, this.titleColor, this.icon, this.content, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
