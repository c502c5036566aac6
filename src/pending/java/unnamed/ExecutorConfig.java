/*
 * Bundles an executor with an event store, a network status tracker and a task runner so they can
 * be passed around as one value. The constructor stores the references without checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
   public final Executor executor;
   public final EventStore dispatcher;
   public final NetworkStatusTracker store;
   public final TaskRunner3 timer;

   public ExecutorConfig(Executor executor, EventStore dispatcher, NetworkStatusTracker networkStatusTracker, TaskRunner3 timer) {
      this.executor = executor;
      this.dispatcher = dispatcher;
      this.store = networkStatusTracker;
      this.timer = timer;
   }
}
