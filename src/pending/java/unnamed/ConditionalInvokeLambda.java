package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda that conditionally invokes different callbacks based on a boolean flag.
 */
public final class ConditionalInvokeLambda implements Function0 {
    public final boolean fromStart;
    public final Function1 onSelect;
    public final int position;
    public final Config config;
    public final Function0 onDismiss;
    /**
     * Set to true on every invoke, before any callback runs.
     */
    public final ValueState visibleState;

    /**
     * Creates a new ConditionalInvokeLambda instance.
     *
     * @param fromStart Flag to determine which callback to invoke
     * @param onSelect Callback to invoke when selected
     * @param position Numeric position parameter
     * @param config Viewer configuration
     * @param onDismiss Callback to invoke on dismiss
     * @param visibleState Visibility state flag
     */
    public ConditionalInvokeLambda(boolean fromStart, Function1 onSelect, int position,
                                   Config config, Function0 onDismiss, ValueState visibleState) {
        this.fromStart = fromStart;
        this.onSelect = onSelect;
        this.position = position;
        this.config = config;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    /**
     * Invokes callbacks based on the boolean flag.
     * If true: invokes with 0
     * If false: invokes with position, then dismisses when auto-next is enabled
     *
     * @return Unit singleton
     */
    @Override
    public final Object invoke() {
        // Set visible state to true
        this.visibleState.setValue(Boolean.TRUE);

        // From the start, index 0 is always selected and position is ignored.
        if (this.fromStart) {
            // Invoke with 0
            this.onSelect.invoke(0);
        } else {
            // Invoke with position
            this.onSelect.invoke(this.position);
        }

        // If config autoNext is enabled and not from start, dismiss
        if (this.config.isAutoNext && !this.fromStart) {
            // Dismissal follows onSelect, so the selection is delivered first. It never happens
            // when fromStart is true, whatever the autoNext setting.
            this.onDismiss.invoke();
        }

        return Unit.INSTANCE;
    }
}
