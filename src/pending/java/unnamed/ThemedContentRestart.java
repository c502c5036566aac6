/*
 * Restart lambda that calls ThemeComposables.ThemedContent again with the captured placement, host
 * state, modifier and content when given a Composer; its int argument is ignored. The stored flags
 * have their lowest bit set and go through ChangedFlags.update before being passed on.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentRestart implements Function2 {
    public final TooltipPlacement theme;
    public final HostState typography;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int flags;

    public ThemedContentRestart(TooltipPlacement tooltipPlacement, HostState hostState, Modifier modifier2, ComposableContent composableContent, int i) {
        this.theme = tooltipPlacement;
        this.typography = hostState;
        this.modifier = modifier2;
        this.content = composableContent;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changedFlags = ChangedFlags.update(this.flags | 1);
        ThemeComposables.ThemedContent(this.theme, this.typography, this.modifier, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
