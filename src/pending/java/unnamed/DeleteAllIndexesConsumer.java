/*
 * Consumer that tells the FirestoreClient it receives to delete all field indexes.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;

public final class DeleteAllIndexesConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        ((FirestoreClient) obj).deleteAllFieldIndexes();
    }
}
