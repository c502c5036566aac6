/*
 * Adapts a Firestore client to the Function interface by returning the result of its
 * disableNetwork call.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

public final class DisableNetworkFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((FirestoreClient) obj).disableNetwork();
    }
}
