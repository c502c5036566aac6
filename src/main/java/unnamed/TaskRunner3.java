/*
 * Runs a value-producing task and returns the result of its execute method.
 */
package unnamed;

public interface TaskRunner3 {

    <T> T run(Task<T> task);

    public static interface Task<T> {

        T execute();
    }
}
