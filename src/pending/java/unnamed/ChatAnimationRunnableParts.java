package unnamed;

import org.webrtc.SurfaceTextureHelper;

/**
 * ChatAnimationRunnable's kind 2: a WebRTC lambda (SurfaceTextureHelper's) merged into the app's runnable; nothing in
 * the app posts it, so it stays out of the build.
 */
final class ChatAnimationRunnableParts {
    static void run(Object target) {
        SurfaceTextureHelper.b((SurfaceTextureHelper) target);
    }
}
