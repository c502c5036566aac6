/*
 * One adapter serving three callback interfaces, each of which casts the shared target to a
 * different type, so an instance works only through the interface matching the object it was built
 * with. As a Producer it starts a repeating interval for a ChatSession; as an OnSuccessListener it
 * forwards the result to a ValueConsumer; as a Continuation it passes a DocumentReference and the
 * finished task to CollectionReference.g.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/**
 * 多接口适配器，按调用的接口解释 target
 */
public final class TaskAdapter implements Continuation,
                                          OnSuccessListener,
                                          Producer {

    public final Object target;

    public TaskAdapter(Object target) {
        this.target = target;
    }

    // ==================== Producer.call ====================

    @Override
    public Object call() {
        // Calling this on an adapter built around anything but a ChatSession throws
        // ClassCastException.
        ChatSession session = (ChatSession) target;
        // 每 100ms 触发一次，在主线程处理
        Observable<Long> obs = Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .repeat()
                .observeOn(AndroidSchedulers.mainThread());

        // Ticks go to a ChatSubscriber bound to this session, and errors go to ErrorLogger2.
        Disposable d = obs.subscribe(
                new ChatNextHandler(0, new ChatSubscriber(session)),
                new ChatErrorHandler(0, new ErrorLogger2(1))
        );
        // The handle is kept both as timerDisposable and in the session's disposables collection.
        session.timerDisposable = d;
        if (d != null) {
            session.disposables.add(d);
        }
        return Unit.INSTANCE;
    }

    // ==================== OnSuccessListener ====================

    @Override
    public void onSuccess(Object result) {
        ((ValueConsumer) target).invoke(result);
    }

    // ==================== Continuation.then ====================

    @Override
    public Object then(Task task) {
        // A target that is not a DocumentReference throws ClassCastException when used as a
        // Continuation.
        return CollectionReference.g((DocumentReference) target, task);
    }
}
