/*
 * Supplies a value of type O on each call, taking no arguments.
 */
package unnamed;

public interface Producer<O> {
  O call();
}
