/*
 * Forwards the stored count to the player's analytics collector as dropped seeks while scrubbing
 * when run.
 */
package unnamed;

public final class PlayerSeekRunnable implements Runnable {
    public final int index;

    public final androidx.media3.exoplayer.ExoPlayerImplInternal player;

    public PlayerSeekRunnable(androidx.media3.exoplayer.ExoPlayerImplInternal exoPlayerImpl, int index) {
        player = exoPlayerImpl;
        this.index = index;
    }

    @Override
    public final void run() {
        int index = this.index;
        player.analyticsCollector.onDroppedSeeksWhileScrubbing(index);
    }
}
