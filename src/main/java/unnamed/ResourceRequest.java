/*
 * Defines how a request coordinator answers questions about the requests it manages: whether they
 * are running, equivalent, ancestors, or allowed to start, clear or notify. In the nested
 * RequestState, only SUCCESS and FAILED count as complete.
 */
package unnamed;

public interface ResourceRequest {
    boolean isRunning();

    boolean isEquivalentTo(RequestLifecycle request);

    void clearRequest(RequestLifecycle request);

    void beginRequest(RequestLifecycle request);

    boolean isAncestorOf(RequestLifecycle request);

    ResourceRequest getRoot();

    boolean canNotify(RequestLifecycle request);

    public static enum RequestState {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        private RequestState(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return this.isComplete;
        }
    }
}
