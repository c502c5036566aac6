/*
 * Event that passes the stored boolean to the onFlagChanged method of the listener it is invoked
 * with.
 */
package unnamed;

public final class ApplyFlagAction implements ListenerSet.Event {
    public final boolean flag;

    public ApplyFlagAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        boolean flag = this.flag;
        ((Player.Listener) obj).onFlagChanged(flag);
    }
}
