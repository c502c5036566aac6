/*
 * Tracks app sessions in static state. Class initialisation copies legacy preference keys into a
 * PreferenceStore, then loads the daily-use bitmask and the session totals.
 * enableAutomaticTracking finds the Application once, registers lifecycle callbacks on the shared
 * ActivityTracker and starts a session. startSession counts the session, updates the bitmask when
 * the calendar day changes, and may start a single shared fetch task. Every store access is
 * skipped when SdkContext had no context at class load.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import kotlin.collections.EmptyList;

public final class SessionManager {
    /**
     * Makes the next startSession call regenerate sessionId, even while a session is already
     * running.
     */
    public static boolean needsNewSession;
    public static String sessionId = "";
    public static Integer weeklyFrequency = null;
    public static Integer monthlyFrequency = null;
    /**
     * Session totals stay null unless the store holds a positive value or startSession sets them.
     */
    public static Integer sessionCount = null;
    public static Long totalDuration = null;
    public static Long lastSessionTime = null;
    public static Long lastSessionDuration = null;
    public static long sessionStartTime = 0;
    /**
     * Once true, later startSession calls return early. It is volatile so that other threads see
     * the change.
     */
    public static volatile boolean sessionStarted = false;

    /**
     * Null when SdkContext had no context at class load. Each use below checks for that case and
     * falls back to zero.
     */
    public static final PreferenceStore preferences;

    static {
        Context context = SdkContext.getInstance().getContext();
        if (context != null) {
            PreferenceStore store = new PreferenceStore(context);
            preferences = store;
            SharedPreferences sharedPreferences = context.getSharedPreferences("fiverocks", 0);
            sharedPreferences.getClass();
            // Copies values stored under the short legacy keys into the pref_ keys before the
            // reads below, so the migrated data is what gets loaded.
            new PreferenceMigrator(preferences, sharedPreferences, MapsUtils.mapOf(new Pair2("fql", "pref_daily_frequency_last"), new Pair2("fq", "pref_daily_frequency"), new Pair2("ss", "pref_session_total_count"), new Pair2("std", "pref_session_total_duration"), new Pair2("slt", "pref_session_last_time"), new Pair2("sld", "pref_session_last_duration")), EmptyList.INSTANCE).migrate();
            int frequency = store.getInt("pref_daily_frequency", 0);
            // Each bit marks a day with a session: the low 7 bits cover a week, the low 30 bits a month.
            weeklyFrequency = Integer.bitCount(frequency & 127);
            // Example: a mask of 129 (bits 0 and 7) gives weekly 1 and monthly 2.
            monthlyFrequency = Integer.bitCount(1073741823 & frequency);
            int count = store.getInt("pref_session_total_count", 0);
            // A zero or negative stored total leaves the field null rather than 0.
            if (count > 0) {
                sessionCount = Integer.valueOf(count);
            }
            long duration = store.getLong("pref_session_total_duration");
            if (duration > 0) {
                totalDuration = Long.valueOf(duration);
            }
            long lastTime = store.getLong("pref_session_last_time");
            if (lastTime > 0) {
                lastSessionTime = Long.valueOf(lastTime);
            }
            long lastDuration = store.getLong("pref_session_last_duration");
            if (lastDuration > 0) {
                lastSessionDuration = Long.valueOf(lastDuration);
            }
        } else {
            preferences = null;
        }
    }

    /**
     * context must be non-null. The option goes through String.valueOf, so a missing option
     * becomes "null" and does not disable tracking; only "true", in any case, does.
     */
    public static void enableAutomaticTracking(Context context, Hashtable hashtable) {
        context.getClass();
        if (String.valueOf(hashtable.get("TJC_OPTION_DISABLE_AUTOMATIC_SESSION_TRACKING")).equalsIgnoreCase("true")) {
            SdkLog.info("Automatic session tracking is disabled.");
            return;
        }
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // The Application is resolved only once. If the application context is one, it is cast;
        // otherwise ApplicationLookup runs on the main thread while this thread waits on the
        // latch.
        if (tracker.application == null) {
            try {
                if (applicationContext instanceof Application) {
                    SdkLog.debug("updateApplication: by casting");
                    tracker.application = (Application) applicationContext;
                } else {
                    SdkLog.debug("updateApplication: by using reflection");
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    FileUtils.runOnMainThread(new ApplicationLookup(tracker, countDownLatch));
                    countDownLatch.await();
                }
            } catch (Exception e) {
                SdkLog.warn(e.getMessage());
            }
            if (tracker.application == null) {
                return;
            }
        }
        // Locking the tracker means the callbacks are registered at most once, and only that first
        // registration starts a session.
        synchronized (tracker) {
            if (tracker.lifecycleCallbacks == null) {
                SessionLifecycleCallbacks sessionLifecycleCallbacks = new SessionLifecycleCallbacks(tracker);
                tracker.lifecycleCallbacks = sessionLifecycleCallbacks;
                tracker.application.registerActivityLifecycleCallbacks(sessionLifecycleCallbacks);
                SdkLog.debug("Automatic session tracking is enabled.");
                startSession();
            } else {
                SdkLog.debug("Automatic session tracking is already enabled.");
            }
        }
    }

    /**
     * Hashes the seconds since the epoch joined with a random UUID. Returns an empty string if
     * hashing fails.
     */
    public static String generateSessionId() {
        SdkLog.info("generating sessionID...");
        try {
            return FileUtils.sha256Hex(System.currentTimeMillis() / 1000 + UUID.randomUUID().toString());
        } catch (Exception e) {
            SdkLog.error("unable to generate session id: " + e);
            return "";
        }
    }

    public static void startSession() {
        int frequency;
        // The id is replaced before the started check, so a requested new id takes effect even for
        // a running session.
        if (needsNewSession) {
            sessionId = generateSessionId();
            needsNewSession = false;
        }
        if (sessionStarted) {
            return;
        }
        sessionStarted = true;
        SdkLog.info("New session started");
        Calendar calendar = Calendar.getInstance();
        // Today as yyyyMMdd
        int today = calendar.get(5) + (calendar.get(2) * 100) + 100 + (calendar.get(1) * 10000);
        PreferenceStore store = preferences;
        int lastDay = store != null ? store.getInt("pref_daily_frequency_last", 0) : 0;
        if (lastDay != today) {
            if (lastDay == 0) {
                frequency = 1;
                weeklyFrequency = 1;
                monthlyFrequency = 1;
            } else {
                int previousFrequency = store != null ? store.getInt("pref_daily_frequency", 0) : 0;
                Calendar lastCalendar = Calendar.getInstance();
                // Rebuilds the last day from its yyyyMMdd number, turning the month back to
                // 0-based.
                lastCalendar.set(lastDay / 10000, ((lastDay / 100) % 100) - 1, lastDay % 100);
                // The sign of the year difference picks the method. The same year subtracts
                // DAY_OF_YEAR (field 6). A later year counts forward one day (field 5) at a time
                // from the last date to now. An earlier year counts from today up to the last date
                // and negates the count.
                int signum = Integer.signum(calendar.get(1) - lastCalendar.get(1));
                int days = 0;
                if (signum != -1) {
                    if (signum != 1) {
                        days = calendar.get(6) - lastCalendar.get(6);
                    } else {
                        Calendar counter = (Calendar) calendar.clone();
                        counter.set(lastCalendar.get(1), lastCalendar.get(2), lastCalendar.get(5));
                        long timeInMillis = calendar.getTimeInMillis();
                        while (counter.getTimeInMillis() < timeInMillis) {
                            counter.add(5, 1);
                            days++;
                        }
                        if (signum <= 0) {
                            days = -days;
                        }
                    }
                } else {
                    Calendar counter = (Calendar) lastCalendar.clone();
                    counter.set(calendar.get(1), calendar.get(2), calendar.get(5));
                    long timeInMillis = lastCalendar.getTimeInMillis();
                    while (counter.getTimeInMillis() < timeInMillis) {
                        counter.add(5, 1);
                        days++;
                    }
                    if (signum <= 0) {
                        days = -days;
                    }
                }
                // Shift the day bitmask by the days elapsed and mark today
                int shifted;
                // A gap of 30 or more days in either direction clears the history. A positive gap
                // moves old days to higher bits, and a negative gap moves them back down.
                if (Math.abs(days) >= 30) {
                    shifted = 0;
                } else if (days >= 0) {
                    shifted = previousFrequency << days;
                } else {
                    shifted = previousFrequency >> -days;
                }
                // Example: a previous mask of 5 (binary 101) and a 2-day gap give 20 | 1 = 21
                // (binary 10101), so weekly and monthly are both 3.
                frequency = shifted | 1;
                weeklyFrequency = Integer.valueOf(Integer.bitCount(frequency & 127));
                monthlyFrequency = Integer.valueOf(Integer.bitCount(frequency & 1073741823));
            }
            // The date and mask are written only when the day changed; further sessions on the
            // same day leave them untouched.
            if (store != null) {
                store.putInt(today, "pref_daily_frequency_last");
            }
            if (store != null) {
                store.putInt(frequency, "pref_daily_frequency");
            }
        }
        // Every started session adds one to the total, whether or not the day changed. Without a
        // store the count is 1 each time.
        int count = (store != null ? store.getInt("pref_session_total_count", 0) : 0) + 1;
        if (store != null) {
            store.putInt(count, "pref_session_total_count");
        }
        sessionCount = Integer.valueOf(count);
        sessionStartTime = System.currentTimeMillis();
        // When a shared observer exists and is not yet enabled, a fetch may start. The observer is
        // enabled afterwards either way, so later sessions skip this check while it stays enabled.
        SharedStateObserver sharedStateObserver = BaseBarcodeWriter.sessionHolder;
        if (sharedStateObserver != null) {
            if (!sharedStateObserver.enabled) {
                RateLimiter limiter = sharedStateObserver.controller;
                limiter.getClass();
                boolean fetchedRecently = false;
                try {
                    // A fetch counts as recent when at most interval ms of elapsedRealtime have
                    // passed since lastTime. A NullPointerException leaves the flag false, so the
                    // fetch goes ahead.
                    fetchedRecently = SystemClock.elapsedRealtime() - limiter.lastTime <= limiter.interval;
                } catch (NullPointerException unused) {
                }
                if (!fetchedRecently) {
                    RequestGate gate = sharedStateObserver.store;
                    gate.getClass();
                    FetchTask fetchTask = null;
                    if (!SdkContext.getInstance().isDisabled()) {
                        // The gate's lock allows at most one pending FetchTask. Only the thread
                        // that created the task starts it, outside the lock.
                        synchronized (gate) {
                            if (gate.pendingTask == null) {
                                FetchTask task = new FetchTask(gate);
                                gate.pendingTask = task;
                                fetchTask = task;
                            }
                        }
                        if (fetchTask != null) {
                            fetchTask.start();
                        }
                    }
                }
            }
            sharedStateObserver.enabled = true;
        }
    }
}
