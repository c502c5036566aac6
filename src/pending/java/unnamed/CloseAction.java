/*
 * Ad action that runs on the loader config's scheduler; when run, it gives the close listener the
 * stored ad content together with a newly created CloseEvent.
 */
package unnamed;

public final class CloseAction extends AdAction {
    public final AdUnit.CloseListener listener;
    public final AdContent content;

    public CloseAction(AdLoader.Config config, AdUnit.CloseListener closeListener, AdContent content) {
        super(config.scheduler);
        this.listener = closeListener;
        this.content = content;
    }

    @Override
    public final void run() {
        CloseEvent event = new CloseEvent();
        listener.onClose(content, event);
    }
}
