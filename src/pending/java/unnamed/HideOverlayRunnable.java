/*
 * Runnable that hides the owner's overlay view. Value 8 is View.GONE, so the overlay also stops
 * taking up layout space.
 */
package unnamed;

public final class HideOverlayRunnable implements Runnable {
    public final HideableScreen owner;

    public HideOverlayRunnable(HideableScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.binding.overlay.setVisibility(8);
    }
}
