package unnamed;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
	/**
	 * These are shared instances. MAIN_THREAD_EXECUTOR posts each task to the main handler.
	 */
	public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

	// Runs each task directly on the calling thread
	public static final Executor DIRECT_EXECUTOR = new Executor() {
		@Override
		public final void execute(Runnable command) {
			command.run();
		}
	};
}
