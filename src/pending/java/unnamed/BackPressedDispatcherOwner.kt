package unnamed

/**
 * A [LifecycleOwner] with a [StateHolder] to which back button events can be
 * delegated for the context.
 */
public interface BackPressedDispatcherOwner : LifecycleOwner {
    /**
     * Back events for the context are routed through this holder.
     */
    public val onBackPressedDispatcher: StateHolder
}
