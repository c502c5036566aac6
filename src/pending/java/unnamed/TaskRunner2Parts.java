package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

/**
 * TaskRunner2's types from 1 up: media3's one-time DRM session release (the library's own lambda), merged into the
 * card list's runnable by the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class TaskRunner2Parts {
    static void run(Object obj) {
        DefaultDrmSessionManager.PreacquiredSessionReference reference = (DefaultDrmSessionManager.PreacquiredSessionReference) obj;
        // Acts only while reference.isReleased is false and sets it true at the end, so later runs
        // do nothing. The session call is skipped when there is no session.
        if (!reference.isReleased) {
            DrmSession drmSession = reference.session;
            if (drmSession != null) {
                drmSession.release(reference.eventDispatcher);
            }
            reference.this$0.preacquiredSessionReferences.remove(reference);
            reference.isReleased = true;
            return;
        }
    }
}
