/*
 * Holds one of two lambda bodies, chosen by kind, over a single target. A nonzero kind renders
 * profileScreen for a ProfileScreenModel target, or skips the group when the composer allows it.
 * Kind 0 receives an Integer and an object and disposes of that object on a Source2 target
 * according to its runtime type.
 */
package unnamed;

import com.norlanor.presenter.myprofile.MyProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    public final int kind;
    public final Object target;

    public ComposeLambda3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != 0) {
            ProfileScreenModel composable = (ProfileScreenModel) this.target;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj;
            int intValue = (Integer) obj2;
            int i = MyProfileActivity.NO_REQUEST;
            // A masked changed value of 2 lets the composer skip the group unless shouldExecute
            // forces it; any other value runs the body.
            if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                ProfileScreenKt.profileScreen(composable, null, ComposableSingletonsKt.composableLambda, composerImpl, 384);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Source2 source2 = (Source2) this.target;
        ((Integer) obj).getClass();
        if (obj2 instanceof Releasable) {
            Releasable releasable = (Releasable) obj2;
            MutableItemSet<Releasable> pending = source2.pendingReleasables;
            // The pending set is created on the first Releasable and stored back on source2, so
            // later calls add to the same set.
            if (pending == null) {
                pending = EmptyStateHolder.create();
                source2.pendingReleasables = pending;
            }
            pending.add(releasable);
            // Each Releasable goes both into the pending set and into the releasables list.
            source2.releasables.add(releasable);
        }
        // These type checks are independent, so one object that matches several types gets every
        // matching treatment.
        if (obj2 instanceof ReusableNode) {
            source2.releaseNode((ReusableNode) obj2);
        }
        if (obj2 instanceof androidx.compose.runtime.RecomposeScopeImpl) {
            ((androidx.compose.runtime.RecomposeScopeImpl) obj2).release();
        }
        return Unit.INSTANCE;
    }
}
