/*
 * Reports an audio underrun to the player's analytics collector when run.
 */
package unnamed;

public final class PositionUpdateRunnable implements Runnable {
    public final AudioEventDispatcher owner;

    public final int index;

    public final long positionUs;

    public final long durationUs;

    public PositionUpdateRunnable(AudioEventDispatcher dispatcher, int n, long l, long l2) {
        this.owner = dispatcher;
        this.index = n;
        this.positionUs = l;
        this.durationUs = l2;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listener = owner.listener;
        String deviceInfo = PlatformInfo.DEVICE;
        // The three stored values are passed on unchanged and in constructor order: index, then
        // position, then duration.
        listener.this$0.analyticsCollector.onAudioUnderrun(index, positionUs, durationUs);
    }
}
