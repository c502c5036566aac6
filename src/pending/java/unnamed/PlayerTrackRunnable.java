/*
 * Reports through the player's analytics collector that the renderer at trackIndex changed its
 * ready state, passing that renderer's track type and the stored flag.
 */
package unnamed;

public final class PlayerTrackRunnable implements Runnable {
    public final androidx.media3.exoplayer.ExoPlayerImplInternal player;
    public final int trackIndex;
    public final boolean enabled;

    public PlayerTrackRunnable(androidx.media3.exoplayer.ExoPlayerImplInternal player, int trackIndex, boolean enabled) {
        this.player = player;
        this.trackIndex = trackIndex;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.ExoPlayerImplInternal player = this.player;
        androidx.media3.exoplayer.analytics.AnalyticsCollector listener = player.analyticsCollector;
        androidx.media3.exoplayer.RendererHolder[] trackRenderers = player.renderers;
        int trackIndex = this.trackIndex;
        // trackIndex must be a valid index into player.renderers, or the array access throws.
        listener.onRendererReadyChanged(trackIndex, trackRenderers[trackIndex].primaryRenderer.getTrackType(), enabled);
    }
}
