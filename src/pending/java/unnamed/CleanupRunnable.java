/*
 * Defers one static call on the target. Kind 0 casts it to FirestoreClient and calls that class's
 * x; any other kind casts it to the search dialog class and calls its a.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.tnkfactory.ad.basic.TnkCpsSearchDialog;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirestoreClient.x((FirestoreClient) this.target);
                return;
            default:
                TnkCpsSearchDialog.a((TnkCpsSearchDialog) this.target);
                return;
        }
    }
}
