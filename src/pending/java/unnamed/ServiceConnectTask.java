/*
 * Client task that, under the client's lock, registers its completion source as pending, attaches
 * a DependencyQueryHelper to that source's task, bumps the client's counter and then hands the
 * next task to ServiceClient2.runTask. Holding the lock keeps the registration and the hand-off
 * together with respect to other code locking on it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 服务连接任务
 */
public final class ServiceConnectTask extends ClientTask {
    public final TaskCompletionSource completionSource;
    public final ClientTask nextTask;
    public final ServiceClient2 client;

    public ServiceConnectTask(ServiceClient2 serviceClient, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, ClientTask clientTask) {
        // The first completion source goes to the superclass; the second is the one tracked as
        // pending.
        super(taskCompletionSource);
        this.completionSource = taskCompletionSource2;
        this.nextTask = clientTask;
        this.client = serviceClient;
    }

    @Override
    public final void execute() {
        synchronized (this.client.lock) {
            this.client.pendingTasks.add(this.completionSource);
            this.completionSource.getTask().addOnCompleteListener(new DependencyQueryHelper(this.client, this.completionSource));
            // getAndIncrement returns the old count, so the first execute logs nothing and every
            // later one logs; runTask follows either way.
            if (this.client.connectionAttempts.getAndIncrement() > 0) {
                this.client.logger.log("Already connected to the service.");
            }
            ServiceClient2.runTask(this.client, this.nextTask);
        }
    }
}
