/*
 * Disables the wrapped callback on every lifecycle state change, whatever the owner or event.
 */
package unnamed;

public final class LifecycleStateListener implements StateChangeObserver {
    public final CallbackRegistry.Callback2 callback;

    public LifecycleStateListener(CallbackRegistry.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        this.callback.setEnabled(false);
    }
}
