/*
 * A Runnable whose kind picks the work. Kind 0 hands a KeyedCache and a LongSparseArray to a cache
 * listener's onEntries. Other kinds report an exception to the listener of a media3
 * VideoRendererEventListener.EventDispatcher through onVideoCodecError.
 */
package unnamed;

import android.util.LongSparseArray;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The second argument becomes target and the third becomes payload; run casts both according
     * to kind.
     */
    public SwitchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((KeyedCache.Listener) null).onEntries((KeyedCache) obj2, (LongSparseArray) obj);
                return;
            default:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher aVar = (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) obj2;
                Exception exc = (Exception) obj;
                androidx.media3.exoplayer.video.VideoRendererEventListener gVar = aVar.listener;
                String str = RuntimeInfo.DESCRIPTION;
                gVar.onVideoCodecError(exc);
                return;
        }
    }
}
