/*
 * A task base whose delayed tasks go to the shared Executors2 scheduler unless a subclass
 * overrides scheduleCallback.
 */
package unnamed

abstract class ScheduledRunner : Task2() {
    abstract fun getThread(): Thread
    open fun scheduleCallback(time: Long, task: Scheduler2.DelayedTask) {
        Executors2.instance.schedule(time, task)
    }
}
