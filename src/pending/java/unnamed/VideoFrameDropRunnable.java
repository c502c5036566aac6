/*
 * Holds a string and two longs and, when run, hands them in order to the dispatcher's listener as
 * the arguments of onVideoDecoderInitialized.
 */
package unnamed;

/**
 * 将事件参数转发给视频组件
 */
public final class VideoFrameDropRunnable implements Runnable {
    public final long droppedCount;
    public final long elapsedMs;
    public final String reason;
    public final androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher renderer;

    /**
     * The arguments arrive in a different order from the listener call, which takes reason, then
     * elapsedMs, then droppedCount.
     */
    public VideoFrameDropRunnable(androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher renderer, String reason, long elapsedMs, long droppedCount) {
        this.renderer = renderer;
        this.reason = reason;
        this.elapsedMs = elapsedMs;
        this.droppedCount = droppedCount;
    }

    @Override
    public final void run() {
        // The listener is read from the dispatcher when run, not when constructed.
        androidx.media3.exoplayer.video.VideoRendererEventListener target = this.renderer.listener;
        String info = MediaUtil.INFO;
        target.onVideoDecoderInitialized(this.reason, this.elapsedMs, this.droppedCount);
    }
}
