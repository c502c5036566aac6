/*
 * Single-method callback that receives one result value of type T.
 */
package unnamed;

public interface Callback6<T> {
    void onResult(T result);
}
