package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSession;
import com.norlanor.presenter.web.BaseWebActivity;

/**
 * DispatchRunnable's cases for code 1 (a web screen's task, through a member BaseWebActivity lacks) and codes from 2 up: library lambdas (media3's DRM session release, a barcode writer's
 * reset) merged into the app's runnable; nothing in the app posts them, so they stay out of the build.
 */
final class DispatchRunnableParts {
    static void run(Object obj, int action) {
        if (action == 1) {
            BaseWebActivity.A0((BaseWebActivity) obj);
            return;
        }
        if (action == 2) {
            ((DefaultDrmSession) obj).release(null);
            return;
        }
        BarcodeSession session = (BarcodeSession) obj;
        BaseBarcodeWriter baseBarcodeWriter = session.writer;
        // The writer is cleared after reset, so a second run finds null and does nothing.
        if (baseBarcodeWriter != null) {
            baseBarcodeWriter.reset();
            session.writer = null;
            return;
        }
        return;
    }
}
