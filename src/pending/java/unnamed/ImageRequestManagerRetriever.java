/*
 * Picks the Glide request manager for a given Context. On the main thread, get() unwraps the
 * context until it reaches a FragmentActivity, whose manager comes from managerCache together with
 * the activity's lifecycle and fragment manager. Off the main thread, for Application contexts, or
 * when no activity is found, it falls back to one application-wide manager built lazily under
 * double-checked locking. getForActivity registers the activity with attachCallback before looking
 * up its manager. Null contexts and destroyed activities are reported through ChannelErrors.fail.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ImageRequestManagerRetriever
        implements Handler.Callback {
    public static final RequestManagerFactory DEFAULT_FACTORY = new RequestManagerFactory() {};
    /**
     * Built on the first application-level request; volatile so the double-checked lock in get()
     * publishes a fully built manager to other threads.
     */
    public volatile ImageRequestManager applicationManager;
    public final SimpleMap<View, Fragment> viewToFragment = new SimpleMap<>();
    public final RequestManagerFactory factory = ImageRequestManagerRetriever.DEFAULT_FACTORY;
    public final ManagerCache managerCache = new ManagerCache(factory);
    /**
     * Uses the waiting implementation only when hardware bitmaps are both supported and allowed;
     * otherwise a no-op implementation is used.
     */
    public final FragmentAttachCallback attachCallback =
            (HardwareBitmapState.supported && HardwareBitmapState.allowed)
                    ? new ActivityAttachWaiter() : new NoOpAttachWaiter();

    public interface RequestManagerFactory {
    }

    /**
     * Unwraps ContextWrapper layers recursively and returns the first Activity found, or null when
     * the innermost context is not an Activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Fills map with each fragment's root view mapped to that fragment, going depth first into
     * child fragment managers. Fragments with no view are skipped together with their children,
     * and a null list adds nothing.
     */
    public static void collectFragmentViews(List list,
                                            Map map) {
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (!(fragment == null || fragment.getView() == null)) {
                map.put(fragment.getView(), fragment);
                collectFragmentViews(fragment.getChildFragmentManager().getFragments(), map);
            }
        }
    }

    public final ImageRequestManager get(Context context) {
        if (context != null) {
            // Only main-thread calls with non-Application contexts can reach an activity-scoped
            // manager; every other case drops to the application manager below.
            if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    return getForActivity((FragmentActivity) context);
                }
                // Peels one wrapper layer and retries, so a wrapped FragmentActivity still reaches
                // the activity branch; a base context that is neither ends in the application
                // manager.
                if ((context instanceof ContextWrapper) &&
                        ((ContextWrapper) context).getBaseContext().getApplicationContext()
                                != null) {
                    return get(((ContextWrapper) context).getBaseContext());
                }
            }
            if (applicationManager == null) {
                // The second null check inside the lock stops two racing threads from each
                // building an application manager.
                synchronized (this) {
                    if (applicationManager == null) {
                        Glide glide = Glide.get(
                                context.getApplicationContext());
                        RequestManagerFactory requestFactory = factory;
                        StartLifecycleObserver appLifecycle = new StartLifecycleObserver();
                        NoOpEventListener eventListener = new NoOpEventListener();
                        Context applicationContext = context.getApplicationContext();
                        requestFactory.getClass();
                        applicationManager = new ImageRequestManager(glide, appLifecycle, eventListener,
                                applicationContext);
                    }
                }
            }
            return applicationManager;
        }
        ChannelErrors.fail("You cannot start a load on a null Context");
        return null;
    }

    public final ImageRequestManager getForActivity(FragmentActivity fragmentActivity) {
        // Off the main thread the application-wide manager is returned instead of an
        // activity-scoped one.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            return get(fragmentActivity.getApplicationContext());
        }
        if (!fragmentActivity.isDestroyed()) {
            attachCallback.register(fragmentActivity);
            Activity activity = findActivity(fragmentActivity);
            boolean isVisible = true;
            // isVisible becomes false only when an enclosing Activity is found and it is
            // finishing; if no activity is found, the flag stays true.
            if (!(activity == null || !activity.isFinishing())) {
                isVisible = false;
            }
            Glide glide = Glide.get(fragmentActivity.getApplicationContext());
            LifecycleEvent lifecycle = fragmentActivity.getLifecycle();
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // Passes the activity, its lifecycle, its support fragment manager and the visibility
            // flag to managerCache.
            return managerCache.getOrCreate(fragmentActivity, glide, lifecycle, supportFragmentManager, isVisible);
        }
        ChannelErrors.fail("You cannot start a load for a destroyed activity");
        return null;
    }

    @Override
    @Deprecated
    public final boolean handleMessage(Message message) {
        return false;
    }
}
