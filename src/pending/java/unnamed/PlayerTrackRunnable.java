package unnamed;

public final class PlayerTrackRunnable implements Runnable {
    public final androidx.media3.exoplayer.e player;
    public final int trackIndex;
    public final boolean enabled;

    public PlayerTrackRunnable(androidx.media3.exoplayer.e player, int trackIndex, boolean enabled) {
        this.player = player;
        this.trackIndex = trackIndex;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.e player = this.player;
        jj listener = player.x;
        m1b[] trackRenderers = player.a_4;
        int trackIndex = this.trackIndex;
        listener.W(trackIndex, trackRenderers[trackIndex].a.r(), enabled);
    }
}
