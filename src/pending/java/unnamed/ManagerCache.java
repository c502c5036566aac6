/*
 * Caches one RequestManager per HostLifecycle and must run on the main thread, which is asserted.
 * The first request for a lifecycle builds a manager and stores it. It also registers a listener
 * that drops the entry when that lifecycle is destroyed, and starts the manager if asked. Later
 * requests with the same lifecycle get the cached manager back.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class ManagerCache {
    public final RequestManagerRetriever.RequestManagerFactory factory;
    /**
     * Keyed by lifecycle; because entries are removed on destroy, a destroyed lifecycle gets a new
     * manager if requested again.
     */
    public final HashMap cache = new HashMap();

    public ManagerCache(RequestManagerRetriever.RequestManagerFactory factory) {
        this.factory = factory;
    }

    public final RequestManager getRequestManager(final Context context, final com.bumptech.glide.Glide glide,
                                                  final HostLifecycle lifecycle, FragmentManager fragmentManager, boolean start) {
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        final HashMap map = this.cache;
        RequestManager manager = (RequestManager) map.get(lifecycle);
        if (manager == null) {
            LifecycleObserverImpl lifecycleObserver = new LifecycleObserverImpl(lifecycle);
            ManagerCache.FragmentLifecycleListener fragmentListener = new ManagerCache.FragmentLifecycleListener(
                    fragmentManager);
            // The factory is expected to be the default implementation.
            ((RequestManagerRetriever.DefaultFactory) this.factory).getClass();
            RequestManager requestManager = new RequestManager(glide, lifecycleObserver, fragmentListener, context);
            map.put(lifecycle, requestManager);
            lifecycleObserver.addListener(new LifecycleListener() {
                @Override
                public final void onDestroy() {
                    // Removes by the captured lifecycle, the same key used in the put above.
                    map.remove(lifecycle);
                }

                @Override
                public final void onStart() {
                }

                @Override
                public final void onStop() {
                }
            });
            // Only a newly created manager is started here; a cached manager is returned as is,
            // whatever start says.
            if (start) {
                requestManager.onStart();
            }

            manager = requestManager;
        }

        return manager;
    }

    public final class FragmentLifecycleListener implements ManagerTreeNode {
        public FragmentLifecycleListener(FragmentManager fragmentManager) {
        }
    }
}
