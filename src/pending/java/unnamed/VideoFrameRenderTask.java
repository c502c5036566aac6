package unnamed;

public final class VideoFrameRenderTask implements Runnable {
    public final androidx.media3.exoplayer.video.a.a_2 outputHolder;
    public final xxe frame;

    //ctor
    public VideoFrameRenderTask(androidx.media3.exoplayer.video.a.a_2 _outputHolder, xxe _frame) {
        super();
        this.outputHolder = _outputHolder;
        this.frame = _frame;
    }

    @Override
    public final void run() {
        // Hands the frame to the outer instance's h.a on whichever thread runs this task.
        outputHolder.this$0.h.a(frame);
    }
}
