/*
 * Holds the result of a relationship validation and, when run, passes it to the callback of the
 * held service.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final int resultCode;
    public final Bundle extras;
    public final Uri uri;
    public final boolean verified;
    public final RelationshipService holder;

    public RelationshipValidationTask(RelationshipService relationshipService, int resultCode, Uri uri, boolean verified, Bundle bundle) {
        this.holder = relationshipService;
        this.resultCode = resultCode;
        this.uri = uri;
        this.verified = verified;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // The callback is read from the service when the task runs, so the callback set at that
        // moment receives the result.
        this.holder.callback.onRelationshipValidationResult(this.resultCode, this.uri, this.verified, this.extras);
    }
}
