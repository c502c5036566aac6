package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 invokes the wrapped function. Any other type runs the one-time session step below.
 */
public final class TaskRunner2 implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = type;
        Object obj = target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return;
            default:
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
                return;
        }
    }
}
