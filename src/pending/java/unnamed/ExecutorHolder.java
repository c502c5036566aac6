/*
 * Lazily creates one process-wide single-thread executor with named threads; getExecutor is
 * synchronized, so concurrent first calls still create only one.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
  public static ExecutorService executor;

  public static synchronized Executor getExecutor() {
    if (executor == null) {
      String playerThreadTag = ColorFormat.TAG;
      executor =
          Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:BackgroundExecutor"));
    }
    return executor;
  }

}
