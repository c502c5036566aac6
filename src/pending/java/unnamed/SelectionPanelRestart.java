/*
 * Stores the values for one call of PanelComposables.SelectionPanel and, each time the runtime
 * invokes it with a Composer, calls SelectionPanel again with them and that Composer. The invoke
 * method ignores its second argument. The changed value it passes on is built from the stored
 * changed field, so the flags in effect come from construction, not from the caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of SelectionPanel so the same call can be replayed with identical
 * values.
 */
public final class SelectionPanelRestart implements Function2 {

    public final PagerState2 state;
    public final Modifier actions;
    public final androidx.compose.foundation.layout.PaddingValues pagingItems;
    public final IntTransform navigation;
    public final int count;
    public final androidx.compose.ui.Alignment.Vertical callbacks;
    public final SuspendingDragHandler options;
    public final boolean enabled;
    public final NestedFlingConsumer colors;
    public final PressOutcome typography;
    public final Stream shapes;
    public final ComposableLambdaImpl density;
    /**
     * Never modified after construction, so every replay starts from the same bits. For example, a
     * stored 6 becomes 7 before updateChangedFlags, and it becomes 7 again on the next replay.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Copies each argument into its field with no checks, so null references are kept as given.
     * The two ints are stored exactly as passed.
     */
    public SelectionPanelRestart(PagerState2 state,
                              Modifier actions,
                              androidx.compose.foundation.layout.PaddingValues pagingItems,
                              IntTransform navigation,
                              int count,
                              androidx.compose.ui.Alignment.Vertical callbacks,
                              SuspendingDragHandler options,
                              boolean enabled,
                              NestedFlingConsumer colors,
                              PressOutcome typography,
                              Stream shapes,
                              ComposableLambdaImpl density,
                              int changed,
                              int defaultFlags) {
        this.state = state;
        this.actions = actions;
        this.pagingItems = pagingItems;
        this.navigation = navigation;
        this.count = count;
        this.callbacks = callbacks;
        this.options = options;
        this.enabled = enabled;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.density = density;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * May run many times for one instance, so the captured values are final. The changed flags get
     * their low bit set before updateChangedFlags on every replay, and defaultFlags passes through unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The composer argument is cast to Composer, so any other type throws ClassCastException
        // before SelectionPanel runs. The twelve captured values are passed in the same order the
        // constructor received them.
        PanelComposables.SelectionPanel(
                this.state, this.actions, this.pagingItems,
                this.navigation, this.count, this.callbacks,
                this.options, this.enabled, this.colors,
                this.typography, this.shapes, this.density,
                (Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.defaultFlags
        );

        // Returned on every call.
        return Unit.INSTANCE;
    }

}
