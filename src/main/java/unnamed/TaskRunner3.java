package unnamed;

/**
 * Runs a task and returns its result, typed by the task.
 */
public interface TaskRunner3 {

    <T> T run(Task2<T> task);

    public static interface Task2<T> {

        T execute();
    }
}
