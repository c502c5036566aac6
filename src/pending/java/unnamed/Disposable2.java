/*
 * Interface with a single no-argument method, destroy, that returns nothing.
 */
package unnamed;

public interface Disposable2 {
    void destroy();
}
