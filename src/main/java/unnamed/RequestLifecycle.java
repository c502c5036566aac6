/*
 * Declares start, pause, clear and status queries for a request, plus a check for whether two
 * requests are equivalent.
 */
package unnamed;

public interface RequestLifecycle {
    boolean isCleared();

    void clear();

    boolean isCancelled();

    boolean isEquivalentTo(RequestLifecycle other);

    void begin();

    boolean isComplete();

    boolean isRunning();

    void pause();
}
