/*
 * Interface with two operations: request with a long count, and cancel.
 */
package unnamed;

public interface s6d {
    void request(long count);

    void cancel();
}
