/*
 * Chooses between two behaviours by kind. Kind 0 ignores its argument and returns a transition
 * spec that wraps a tween spec built from fixed arguments. Any other kind records the given
 * Throwable with Firebase Crashlytics and returns Unit. The argument must match the cast for its
 * kind.
 */
package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class KindedFunction1 implements Function1 {
    public final int kind;

    public KindedFunction1(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = obj;
        switch (i) {
            case 0:
                StateMachine stateMachine = (StateMachine) obj2;
                return TransitionSpecs.create(AnimationSpecsKt.createTweenSpec(700, 6, null), 2);
            default:
                Throwable e = (Throwable) obj2;
                Firebase firebase = Firebase.INSTANCE;
                FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(e);
                return Unit.INSTANCE;
        }
    }
}
