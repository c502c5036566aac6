/*
 * Handles a task result by removing this listener's key from the shared LottieCompositionCache map
 * and then setting the done flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieTaskCacheListener implements ResultListener {
    public final AtomicBoolean done;
    public final String key;

    public LottieTaskCacheListener(String str, AtomicBoolean atomicBoolean) {
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        ResultValue resultValue = (ResultValue) obj;
        HashMap cache = LottieCompositionCache.cache;
        cache.remove(this.key);
        done.set(true);
        // When the last entry is removed, clearCache(true) runs; while entries remain, nothing
        // more happens.
        if (cache.size() == 0) {
            LottieCompositionCache.clearCache(true);
        }
    }
}
