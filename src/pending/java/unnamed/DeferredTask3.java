/*
 * Runnable that performs one deferred call picked by type. Type 0 hands a string and a Remote
 * Config ConfigContainer to a BiConsumer. Any other type builds the ImmutableList and passes it,
 * with a media period id, to the queue's analytics collector.
 */
package unnamed;

import com.google.android.gms.common.util.BiConsumer;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class DeferredTask3 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The target object comes first and the type second in this argument order.
     */
    public DeferredTask3(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((BiConsumer) this.first).accept((String) this.second, (ConfigContainer) this.third);
                return;
            default:
                androidx.media3.exoplayer.MediaPeriodQueue player = (androidx.media3.exoplayer.MediaPeriodQueue) this.first;
                // The builder is only built when run executes, so entries added to it before then
                // are included.
                ImmutableList.Builder builder = (ImmutableList.Builder) this.second;
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId = (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) this.third;
                player.analyticsCollector.updateMediaPeriodQueueInfo(builder.build(), periodId);
                return;
        }
    }
}
