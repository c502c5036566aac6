package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

/**
 * TaskRunner2's types from 1 up: media3's one-time DRM session release (the library's own lambda), merged into the
 * card list's runnable by the shrinker; nothing in the app creates them, so they stay out of the build.
 */
final class TaskRunner2Parts {
    static void run(Object obj) {
        DefaultDrmSessionManager.d reference = (DefaultDrmSessionManager.d) obj;
        // Acts only while reference.d is false and sets it true at the end, so later runs
        // do nothing. The session call is skipped when there is no session.
        if (!reference.d) {
            DrmSession drmSession = reference.c;
            if (drmSession != null) {
                drmSession.e(reference.b);
            }
            reference.this$0.m.remove(reference);
            reference.d = true;
            return;
        }
    }
}
