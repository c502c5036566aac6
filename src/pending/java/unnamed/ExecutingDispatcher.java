/*
 * Scheduler that wraps each event, its transport context builder and its failure callback in an
 * ExecutingDispatcher$task and hands it to the stored executor, so onEvent returns without doing
 * the work itself. The task receives this dispatcher, so it can reach the stored registry,
 * factory, store and runner.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutingDispatcher implements TransportScheduler {

    /**
     * The logger is named after DispatchRuntime, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(DispatchRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry eventStore;
    public final VoiceChatRtcManagerFactory transportFactory;
    public final EventStore encoder;
    public final TaskRunner3 clock;

    public ExecutingDispatcher(Executor executor, BackendRegistry backendRegistry, VoiceChatRtcManagerFactory voiceChatRtcManagerFactory, EventStore eventStore, TaskRunner3 taskRunner3) {
        this.executor = executor;
        this.eventStore = backendRegistry;
        this.transportFactory = voiceChatRtcManagerFactory;
        this.encoder = eventStore;
        this.clock = taskRunner3;
    }

    @Override
    public final void onEvent(TransportContextBuilder transportContextBuilder, EventData eventData, Failure failure) {
        ExecutingDispatcher$task runnable = new ExecutingDispatcher$task(this, transportContextBuilder, failure, eventData);
        // The executor decides when, and on which thread, the task runs.
        executor.execute(runnable);
    }
}
