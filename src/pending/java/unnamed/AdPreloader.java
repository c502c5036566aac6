/*
 * Decides whether a placement's video ad unit is pre-rendered now or whether loading continues
 * through an existing renderer. preload reads the video data, controller and context from the
 * PlacementConfig. It starts a main-thread AdUnitLoader only when the controller isn't closing,
 * the data is a video, the global preload count is below its maximum and the SDK reports that it
 * is not initialized. The outcome is written back to placementData.preloaded.
 */
package unnamed;

import android.content.Context;

import com.tapjoy.TJPlacement;

public final class AdPreloader {
    public final PlacementConfig placementConfig;
    public final TJPlacement placement;

    public AdPreloader(PlacementConfig placementConfig, TJPlacement placement) {
        this.placementConfig = placementConfig;
        this.placement = placement;
    }

    public final void preload() {
        PlacementConfig placementConfig = this.placementConfig;
        PlacementData placementData = placementConfig.videoData;
        // Without video data nothing happens, and preloaded keeps its previous value.
        if (placementData != null) {
            AdUnitController adUnitController = placementConfig.controller;
            Context context2 = placementConfig.context;
            boolean z2 = false;
            if (!adUnitController.closing && placementData.video && PlacementRegistry.preloadedCount < PlacementRegistry.maxPreloadCount && !AdSdk.getInstance().isInitialized()) {
                int maxCount = PlacementRegistry.maxPreloadCount;
                AdLog.debug("Pre-rendering ad unit for placement: " + placementData.placementName);
                // The count is incremented and then clamped, so it can't exceed maxPreloadCount;
                // with a maximum of 3 and a count of 2, the increment gives 3 and the clamp leaves
                // it.
                if (++PlacementRegistry.preloadedCount > maxCount) {
                    PlacementRegistry.preloadedCount = maxCount;
                }
                adUnitController.closing = false;
                FileUtils.runOnMainThread(new AdUnitLoader(adUnitController, context2, placementData, true));
                z2 = true;
            } else {
                // When pre-rendering is skipped, an existing renderer hands back to its owning
                // config to continue loading; with no renderer nothing starts.
                AdUnitRenderer adUnitRenderer = adUnitController.renderer;
                if (adUnitRenderer != null) {
                    ((PlacementConfig) adUnitRenderer.owner).continueLoad();
                }
            }
            placementData.preloaded = z2;
        }
    }
}
