/*
 * Runnable that acquires a DRM session for this format on behalf of a preacquired reference. It
 * stores the session on the reference and adds the reference to its manager's preacquired list.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import com.google.common.base.Preconditions;

public final class DrmSessionAcquireTask implements Runnable {

    @Override
    public final void run() {
        DefaultDrmSessionManager.PreacquiredSessionReference it = this.sessionReference;
        DefaultDrmSessionManager manager = it.this$0;
        int prepareCallsCount = manager.prepareCallsCount;
        // Nothing happens when the manager has no outstanding prepare calls or the reference is
        // already released, so the session stays unset.
        if (prepareCallsCount != 0) {
            if (!it.isReleased) {
                // The manager's playback looper must already be set, or checkNotNull throws.
                it.session = manager.acquireSession(Preconditions.checkNotNull(manager.playbackLooper), it.eventDispatcher, this.format, false);
                manager.preacquiredSessionReferences.add(it);
            }
        }
    }
    public DrmSessionAcquireTask(DefaultDrmSessionManager.PreacquiredSessionReference sessionReference, Format format) {
        this.sessionReference = sessionReference;
        this.format = format;
    }
    public final DefaultDrmSessionManager.PreacquiredSessionReference sessionReference;
    public final Format format;
}
