/*
 * Implements both Gson's ObjectConstructor and the Play services Task Continuation by delegating
 * each method to a static helper, so one instance can be passed wherever either interface is
 * expected.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class ConstructorTaskAdapter implements ObjectConstructor, Continuation {
    public ConstructorTaskAdapter() {
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.a();
    }

    @Override
    public Object then(Task task) {
        return FirestoreClient.h(task);
    }

    public ConstructorTaskAdapter(int kind) {
    }

}
