/*
 * Adapts a Firebase App Check token request to an RxJava Single. On subscribe it asks for a token,
 * forced fresh when forceRefresh is true. Success is wired through a BranchingLambda and a
 * RefreshSuccessListener, and failure through a TokenFailureListener; both hold the emitter.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.appcheck.FirebaseAppCheckKt;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class AppCheckTokenSubscriber implements SingleOnSubscribe {

    public final boolean forceRefresh;

    public AppCheckTokenSubscriber(boolean refresh) {
        this.forceRefresh = refresh;
    }

    @Override
    public final void subscribe(SingleEmitter source) {
        // Throws NullPointerException at once when the emitter is null.
        source.getClass();

        Task checkTask = FirebaseAppCheckKt.getAppCheck(Firebase.INSTANCE).getAppCheckToken(this.forceRefresh);

        BranchingLambda branchLambda = new BranchingLambda(source, 2);
        RefreshSuccessListener successComplete = new RefreshSuccessListener(branchLambda);
        Task nextTask = checkTask.addOnSuccessListener(successComplete);

        TokenFailureListener errorHandle = new TokenFailureListener(source);
        Task lastTask = nextTask.addOnFailureListener(errorHandle);
    }
}
