/*
 * A Runnable that sends a placement HTTP request built from the owner's url, placement name,
 * limited flag and parameters. The request carries a response handler bound to the owner and the
 * placement. Afterwards the owner's requestPending flag is cleared.
 */
package unnamed;

import com.tapjoy.TJPlacement;

public final class PlacementRequestTask implements Runnable {
    public final PlacementConfig owner;
    public final TJPlacement placement;

    public PlacementRequestTask(PlacementConfig owner, TJPlacement placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public final void run() {
        PlacementConfig owner = this.owner;
        TJPlacement placement = this.placement;
        PlacementHttpRequest request = new PlacementHttpRequest();
        String url = owner.url;
        String placementName = owner.placementName;
        boolean limited = owner.limited;
        request.send(url, placementName, limited, owner.placementData.parameters, new PlacementResponseHandler(owner, placement));
        // The flag is cleared only after send returns. If send throws, requestPending stays true.
        owner.requestPending = false;
    }
}
