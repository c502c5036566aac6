/*
 * Drives one WorkManager job through an alarm-based start. handleProcessWork takes a wake lock and
 * loads the job's spec. It then either starts the job at once or hands the spec to the constraints
 * monitor, which calls back onAllConstraintsMet or onAllConstraintsNotMet. A start launches a
 * time-limit timer that can call onTimeLimitExceeded. The state field, guarded by lock, allows at
 * most one start and one stop request, and stopWork posts intents to stop and possibly reschedule.
 * onExecuted and failed starts release resources through cleanUp.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DelayMetCommandHandler identifies if the WorkSpec has met its constraints and, once it has,
 * asks the processor to start the work.
 */
public final class DelayMetCommandHandler implements ListResultCallback, WorkExecutionListener,
        WorkTimeoutTimer.TimeLimitListener {

    static {
        Logger2.createTag("DelayMetCommandHandler");
    }

    /**
     * The context used to build the service intents and the wake lock.
     */
    public final Context context;
    /**
     * Passed with every intent posted to the dispatcher, and also formatted into the wake lock
     * tag.
     */
    public final int startId;
    /**
     * Only constraint callbacks whose id list contains this id start work.
     */
    public final String workSpecId;
    /**
     * Supplies the task executor, processor, work timer, database and main-thread posting used
     * throughout.
     */
    public final AlarmDispatcher dispatcher;

    /**
     * Receives this handler as its callback in the constructor, so its constraint results come
     * back to the two constraint methods.
     */
    public final ConstraintsMonitor constraintsTracker;

    /**
     * Guards state transitions, tracker resets, timer stops and wake lock release, so concurrent
     * callbacks act one at a time.
     */
    public final Object lock;
    // 0: initial, 1: start requested, 2: stop requested
    public int state;

    /**
     * Set from the spec in handleProcessWork and read in onExecuted to decide whether to post a
     * constraints-changed intent.
     */
    public boolean hasConstraints;
    /**
     * Stays null until handleProcessWork runs. cleanUp tolerates that null.
     */
    public PowerManager.WakeLock wakeLock;

    public DelayMetCommandHandler(Context applicationContext, int startId, String workSpecId, AlarmDispatcher dispatcher) {
        this.context = applicationContext;
        this.startId = startId;
        this.dispatcher = dispatcher;
        this.workSpecId = workSpecId;
        constraintsTracker = new ConstraintsMonitor(applicationContext, dispatcher.taskExecutor, this);
        hasConstraints = false;
        state = 0;
        lock = new Object();
    }

    /**
     * The timer calls this because onAllConstraintsMet registered this handler as the listener. An
     * overrun becomes a stop request.
     */
    @Override
    public final void onTimeLimitExceeded(String workSpecId) {
        Logger2.getInstance().verbose();
        stopWork();
    }

    /**
     * Any report of unmet constraints becomes a stop request, whatever ids the list holds.
     */
    @Override
    public final void onAllConstraintsNotMet(ArrayList workSpecIds) {
        stopWork();
    }

    /**
     * Resetting the tracker first stops further constraint callbacks, and then the timer is
     * cancelled. The isHeld check keeps release from being called on a lock that is missing or
     * already released.
     */
    public final void cleanUp() {
        synchronized (lock) {
            // Cleanup constraint trackers.
            constraintsTracker.reset();
            // Stop the time limit timer.
            dispatcher.workTimer.stopTimer(workSpecId);
            if (wakeLock != null && wakeLock.isHeld()) {
                Logger2.getInstance().verbose();
                wakeLock.release();
            }
        }
    }

    /**
     * The wake lock tag joins id and start id; for example, id "abc" and start id 3 give "abc
     * (3)". The lock is acquired outside lock and before the database read.
     */
    public final void handleProcessWork() {
        wakeLock = WakeLockHelper.newWakeLock(context,
                String.format("%s (%s)", workSpecId, startId));
        Logger2.getInstance().verbose();
        wakeLock.acquire();
        // Check for preConditions
        WorkSpecEntry workSpec = ((WorkSpecStore) dispatcher.workManager.database.workSpecDao()).getWorkSpec(workSpecId);
        // A missing spec goes straight to stopWork, which moves state to 2 so a later start is
        // ignored.
        if (workSpec == null) {
            stopWork();
        } else {
            hasConstraints = workSpec.hasConstraints();
            if (!hasConstraints) {
                Logger2.getInstance().verbose();
                // A job without constraints skips the tracker and calls the met callback directly
                // with a one-item list holding its own id.
                onAllConstraintsMet(Collections.singletonList(workSpecId));
            } else {
                constraintsTracker.replace(Collections.singletonList(workSpec));
            }
        }
    }

    /**
     * Runs cleanUp first so the wake lock and timer are released before any follow-up intents are
     * posted.
     */
    @Override
    public final void onExecuted(final String workSpecId, boolean needsReschedule) {
        Logger2.getInstance().verbose();
        cleanUp();

        int startId = this.startId;
        AlarmDispatcher dispatcher = this.dispatcher;
        Context context = this.context;
        // A job that needs rescheduling gets an ACTION_SCHEDULE_WORK intent for the same id,
        // posted on the main thread.
        if (needsReschedule) {
            // Needs rescheduling.
            Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_SCHEDULE_WORK");
            intent.putExtra("KEY_WORKSPEC_ID", this.workSpecId);
            dispatcher.postOnMainThread(
                    new AlarmDispatcher.AddRunnable(startId, dispatcher, intent));
        }
        // When the job had constraints, a constraints-changed intent is posted as well. The two
        // posts are independent, so both can happen for one execution.
        if (hasConstraints) {
            Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_CONSTRAINTS_CHANGED");
            dispatcher.postOnMainThread(
                    new AlarmDispatcher.AddRunnable(startId, dispatcher, intent));
        }
    }

    @Override
    public final void onAllConstraintsMet(final List<String> workSpecIds) {
        // Callbacks for other ids are ignored without taking the lock.
        if (workSpecIds.contains(workSpecId)) {
            synchronized (lock) {
                // Only state 0 may start. A repeat met callback, or one after stopWork, only logs.
                if (state == 0) {
                    state = 1;
                    Logger2.getInstance().verbose();
                    // When the processor refuses the start, resources are released at once. State
                    // stays 1 either way, so there is no second attempt.
                    if (dispatcher.processor.startWork(workSpecId, null)) {
                        dispatcher.workTimer.startTimer(workSpecId, this);
                    } else {
                        cleanUp();
                    }
                } else {
                    Logger2.getInstance().verbose();
                }
            }
        }
    }

    /**
     * Runs at most once per handler because state moves to 2 on the first call. It works from
     * state 0 or 1.
     */
    public final void stopWork() {
        synchronized (lock) {
            if (state < 2) {
                state = 2;
                Logger2.getInstance().verbose();

                Context context = this.context;
                String workSpecId = this.workSpecId;
                Intent intent = new Intent(context, SystemAlarmService.class);
                intent.setAction("ACTION_STOP_WORK");
                intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
                AlarmDispatcher dispatcher = this.dispatcher;
                dispatcher.postOnMainThread(
                        new AlarmDispatcher.AddRunnable(startId, dispatcher, intent));
                // After a stop is posted, a job the processor still has enqueued is also posted a
                // schedule intent, so it is not dropped.
                if (dispatcher.processor.isEnqueued(workSpecId)) {
                    Logger2.getInstance().verbose();
                    Context context2 = this.context;
                    String workSpecId2 = this.workSpecId;
                    Intent scheduleIntent = new Intent(context2, SystemAlarmService.class);
                    scheduleIntent.setAction("ACTION_SCHEDULE_WORK");
                    scheduleIntent.putExtra("KEY_WORKSPEC_ID", workSpecId2);
                    AlarmDispatcher dispatcher2 = this.dispatcher;
                    dispatcher2.postOnMainThread(
                            new AlarmDispatcher.AddRunnable(startId, dispatcher2, scheduleIntent));
                } else {
                    Logger2.getInstance().verbose();
                }
            } else {
                Logger2.getInstance().verbose();
            }
        }
    }

}
