/*
 * Runnable that later calls GraphRequest.Companion.a with the stored request list and batch, on
 * whichever thread runs it.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import java.util.ArrayList;

public final class ExecuteBatchRunnable implements Runnable {
    public final ArrayList requests;
    public final GraphRequestBatch batch;

    public ExecuteBatchRunnable(ArrayList requests, GraphRequestBatch batch) {
        this.requests = requests;
        this.batch = batch;
    }

    @Override
    public final void run() {
        GraphRequest.Companion.a(requests, batch);
    }
}
