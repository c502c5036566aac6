/*
 * Passes a CorruptionException from the sessions config data store to a handler in the Firebase
 * sessions component and returns that handler's result.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import kotlin.jvm.functions.Function1;

public final class SessionsCorruptionHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FirebaseSessionsComponent.MainModule.Companion.sessionConfigsDataStore$lambda$0((CorruptionException) obj);
    }
}
