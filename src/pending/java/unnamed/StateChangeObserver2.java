package unnamed;

/**
 * Forwards every state change event and its source to StateHost.handleStateChanged, together with
 * the bound holder and host.
 */
public final class StateChangeObserver2 implements d67 {
    public final StateHolder stateHolder;
    public final StateHost host;

    public StateChangeObserver2(StateHost host, StateHolder stateHolder) {
        this.stateHolder = stateHolder;
        this.host = host;
    }

    @Override
    public final void onStateChanged(k67 source, r57.a event) {
        StateHost.handleStateChanged(this.stateHolder, this.host, source, event);
    }
}
