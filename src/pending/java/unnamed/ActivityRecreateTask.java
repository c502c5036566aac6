/*
 * Runs one of two jobs, picked by mode. Mode 0 recreates the target activity and chooses by SDK
 * level between a plain recreate and a relaunch driven through ActivityRecreator's reflective
 * fields. Any other mode casts the target to bm and passes its root to bm.P. On the reflective
 * path, lifecycle callbacks are registered first, a d8 task is posted to the main handler, and an
 * e8 task is posted after the relaunch or recreate. Any failure on that path ends in a plain
 * recreate.
 */
package unnamed;

import androidx.core.app.ActivityRecreator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import java.lang.reflect.Method;

public final class ActivityRecreateTask implements Runnable {
    public final KeyEvent.Callback target;
    /**
     * Mode 0 selects the activity branch and needs an Activity target. Every other value selects
     * the bm branch, and the target must then be a bm or the cast throws.
     */
    public final int mode;

    //ctor
    public ActivityRecreateTask(KeyEvent.Callback _target, int _mode) {
        super();
        this.mode = _mode;
        this.target = _target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so the task does nothing for it.
                if (!activity.isFinishing()) {
                    Handler mainHandler = ActivityRecreator.mainHandler;
                    Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On SDK 26 or 27 a missing relaunch method rules out the reflective
                        // relaunch, so the activity is recreated and the task returns.
                        if (sdkInt == 26 || sdkInt == 27) {
                            if (relaunchMethod == null) {
                                activity.recreate();
                                return;
                            }
                        }

                        // With neither performStop method present, the reflective path is skipped
                        // entirely.
                        if (ActivityRecreator.performStopActivity2ParamsMethod == null && ActivityRecreator.performStopActivity3ParamsMethod == null) {
                            activity.recreate();
                        } else {
                            // Falls back to a plain recreate when the reflective relaunch cannot be done
                            boolean fallBack = false;
                            try {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                // A null token or a null main-thread object leaves nothing to
                                // relaunch against, so the flag sends the task to the plain
                                // recreate.
                                if (token == null) {
                                    fallBack = true;
                                } else {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread == null) {
                                        fallBack = true;
                                    } else {
                                        Application application = activity.getApplication();
                                        ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                        // The callbacks are registered before the relaunch or
                                        // recreate runs. Each finally block queues the e8 task
                                        // even when that call throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new d8(callbacks, token));
                                        boolean relaunch = false;
                                        // Only SDK 26 and 27 take the reflective relaunch, and
                                        // relaunchMethod is non-null there because the null case
                                        // already returned. Below 26 this path still ends in
                                        // recreate, with the callbacks registered around it.
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            relaunch = true;
                                        }

                                        if (relaunch) {
                                            try {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                            } finally {
                                                mainHandler.post(new e8(application, callbacks));
                                            }
                                        } else {
                                            try {
                                                activity.recreate();
                                            } finally {
                                                mainHandler.post(new e8(application, callbacks));
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                // Any throwable from a field read, the callback setup or the
                                // invoke sets the flag, so a failure still recreates the activity.
                                fallBack = true;
                            }

                            if (fallBack) {
                                activity.recreate();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                bm binding = (bm) target;
                bm.P(binding.getRoot());
            }
        }
    }
}
