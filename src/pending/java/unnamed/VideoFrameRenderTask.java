package unnamed;

public final class VideoFrameRenderTask implements Runnable {
    public final androidx.media3.exoplayer.video.DefaultVideoSink.FrameRendererImpl outputHolder;
    public final androidx.media3.common.VideoSize frame;

    //ctor
    public VideoFrameRenderTask(androidx.media3.exoplayer.video.DefaultVideoSink.FrameRendererImpl _outputHolder, androidx.media3.common.VideoSize _frame) {
        super();
        this.outputHolder = _outputHolder;
        this.frame = _frame;
    }

    @Override
    public final void run() {
        // Hands the frame to the outer instance's listener.onVideoSizeChanged on whichever thread runs this task.
        outputHolder.this$0.listener.onVideoSizeChanged(frame);
    }
}
