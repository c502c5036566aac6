/*
 * Wraps one LazyColumn call as a Kotlin two-argument function: the constructor keeps every
 * argument in final fields, and invoke replays the call with whatever Composer it receives, so the
 * same arguments can be reused across invocations.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of one LazyColumn call, so the call can be repeated later with a supplied
 * Composer.
 */
public final class ComposeFunctionAdapter implements Function2 {
    /**
     * Field names do not match their roles; each field's type fixes its position in the LazyColumn
     * call, in declaration order.
     */
    public final androidx.compose.ui.Modifier stateHolder;
    public final androidx.compose.foundation.lazy.LazyListState dataSource;
    public final androidx.compose.foundation.layout.PaddingValues controller;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.Arrangement.Vertical callbacks;
    public final androidx.compose.ui.Alignment.Horizontal scope;
    public final androidx.compose.foundation.gestures.FlingBehavior theme;
    public final boolean visible;
    public final androidx.compose.foundation.OverscrollEffect modifier;
    public final Function1 colors;
    public final int changedFlags;
    public final int changedFlagsSecond;

    /**
     * Values are stored as given, with no null or range checks.
     */
    public ComposeFunctionAdapter(final androidx.compose.ui.Modifier stateHolder, final androidx.compose.foundation.lazy.LazyListState dataSource, final androidx.compose.foundation.layout.PaddingValues controller, final boolean enabled, final androidx.compose.foundation.layout.Arrangement.Vertical callbacks, final androidx.compose.ui.Alignment.Horizontal scope, final androidx.compose.foundation.gestures.FlingBehavior theme, final boolean visible, final androidx.compose.foundation.OverscrollEffect modifier, final Function1 colors, final int changedFlags, final int changedFlagsSecond) {
        this.stateHolder = stateHolder;
        this.dataSource = dataSource;
        this.controller = controller;
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.scope = scope;
        this.theme = theme;
        this.visible = visible;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    @Override
    public final java.lang.Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer or the cast throws; the second is only checked by
        // calling getClass(), so a null value fails with NullPointerException and its integer
        // value is otherwise ignored.
        final Composer $composer = (Composer)o;
        ((Integer)o2).getClass();
        // Bit 0x1 is added to the first flags word before each call, and the second word is passed
        // through unchanged.
        final int updatedChangedFlags = Compose.updateChangedFlags(this.changedFlags | 0x1);
        // Flags are rebuilt from the stored field on every call, so repeated invocations never
        // accumulate bits; the Composer goes right after the content lambda, followed by both
        // flags words.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(this.stateHolder, this.dataSource, this.controller, this.enabled, this.callbacks, this.scope, this.theme, this.visible, this.modifier, this.colors, $composer, updatedChangedFlags, this.changedFlagsSecond);
        // Unit.INSTANCE is returned because Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
