/*
 * Creates a Task from a string, TaskOptions and a Transformer.
 */
package unnamed;

public interface TaskFactory
{

    public abstract Task createTask(String s, TaskOptions options, Transformer transformer);
}
