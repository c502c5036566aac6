/*
 * Static map of task handles keyed by task key. cancelTask removes the handle, marks it cancelled
 * and stops the task.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class TaskRegistry {
    public static final ConcurrentHashMap<String, TaskHandle> tasks = new ConcurrentHashMap<>();

    public static synchronized void cancelTask(Task task) {
        TaskHandle handle;
        String key = task.getKey();
        ConcurrentHashMap<String, TaskHandle> concurrentHashMap = tasks;
        handle = concurrentHashMap.remove(key);
        if (handle != null) {
            handle.cancelled = true;
        }
        // stop runs even when no handle was registered under the key.
        task.stop();
        task.getKey();
    }
}
