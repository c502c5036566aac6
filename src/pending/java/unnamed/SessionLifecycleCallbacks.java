/*
 * Times app sessions by tracking which activities are in the foreground. Each activity is keyed by
 * class name plus identity hash, added on resume and removed on stop. When the collection reaches
 * one entry after an add, a session starts through SessionManager. When it is empty after a stop,
 * the active session ends: its length is added to the stored total, the end time and length are
 * saved, and session observers are notified. Only the resume and stop callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionTracker sessionTracker;

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public SessionLifecycleCallbacks(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityResumed(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // Example key: MainActivity@1234. The identity hash tells apart two live instances of the
        // same class.
        sb.append(activity.getClass().getName());
        sb.append('@');
        sb.append(System.identityHashCode(activity));
        String sb2 = sb.toString();
        this.sessionTracker.activities.add(sb2);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityStarted: ");
        stringBuilder.append(sb2);
        stringBuilder.append(" activityCount = ");
        stringBuilder.append(this.sessionTracker.activities.size());
        Logger.log(stringBuilder.toString());
        // A size of 1 right after the add means this is the only tracked activity, so a session
        // starts; a second resumed activity does not restart it.
        if (this.sessionTracker.activities.size() == 1) {
            SessionManager.startSession();
        }
    }

    public final void onActivityStopped(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getClass().getName());
        sb.append('@');
        sb.append(System.identityHashCode(activity));
        String sb2 = sb.toString();
        this.sessionTracker.activities.remove(sb2);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityStopped: ");
        stringBuilder.append(sb2);
        stringBuilder.append(" activityCount = ");
        stringBuilder.append(this.sessionTracker.activities.size());
        Logger.log(stringBuilder.toString());
        if (this.sessionTracker.activities.isEmpty()) {
            // isInBackground is set even when no session is active; the duration bookkeeping runs
            // only when one is.
            SessionManager.isInBackground = true;
            if (SessionManager.isSessionActive) {
                SessionManager.isSessionActive = false;
                Logger.info("The session ended");
                long duration = System.currentTimeMillis() - SessionManager.sessionStartTime;
                SessionPreferences preferences = SessionManager.preferences;
                // Example: a stored total of 60000 ms and a 15000 ms session give 75000 ms.
                // Without preferences the total starts from 0 and is kept only in the in-memory
                // field.
                long totalDuration = (preferences != null ? preferences.getLong("pref_session_total_duration") : 0L) + duration;
                if (preferences != null) {
                    preferences.putLong(totalDuration, "pref_session_total_duration");
                }
                SessionManager.totalSessionDuration = totalDuration;
                // The end time is read after the total is saved, so it can be slightly later than
                // the instant used to compute the duration.
                long currentTimeMillis = System.currentTimeMillis();
                if (preferences != null) {
                    preferences.putLong(currentTimeMillis, "pref_session_last_time");
                }
                if (preferences != null) {
                    preferences.putLong(duration, "pref_session_last_duration");
                }
                SessionManager.lastSessionTime = currentTimeMillis;
                SessionManager.lastSessionDuration = duration;
                SessionObservers.observable.notifyObservers();
            }
        }
    }

    public final void onActivityDestroyed(Activity activity) {
    }
}
