/*
 * Firestore Function adapter that casts its input to FirebaseFirestoreSettings and returns
 * ComponentProvider's default factory result for those settings.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.ComponentProvider;
import com.google.firebase.firestore.util.Function;

public final class FirestoreComponentFactory implements Function {
    @Override
    public final Object apply(Object it) {
        return ComponentProvider.defaultFactory((FirebaseFirestoreSettings) it);
    }
}
