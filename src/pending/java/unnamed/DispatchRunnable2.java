/*
 * Runnable that dispatches on kind: 0 releases a WebRTC I420 frame buffer, 1 counts down a
 * CountDownLatch once, and any other value casts the target to YouTubeVideoView and passes it to
 * that class's static method b.
 */
package unnamed;

import com.tnkfactory.ad.rwd.YouTubeVideoView;

import java.util.concurrent.CountDownLatch;

import org.webrtc.VideoFrame;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((VideoFrame.I420Buffer) obj).release();
                return;
            case 1:
                ((CountDownLatch) obj).countDown();
                return;
            default:
                YouTubeVideoView.b((YouTubeVideoView) obj);
                return;
        }
    }
}
