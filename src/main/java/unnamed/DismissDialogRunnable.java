/*
 * Runnable that dismisses the popup window held by the given owner each time it runs.
 */
package unnamed;

public final class DismissDialogRunnable implements Runnable {
    public final PointPopup owner;

    public DismissDialogRunnable(PointPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.popupWindow.dismiss();
    }
}
