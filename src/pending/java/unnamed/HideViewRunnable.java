/*
 * Runnable that sets the host toolbar's visibility to 4, View.INVISIBLE, so the toolbar is hidden
 * but keeps its layout space.
 */
package unnamed;

public final class HideViewRunnable implements Runnable {
    public final ToolbarHost host;

    public HideViewRunnable(ToolbarHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.binding.toolbar.setVisibility(4);
    }
}
