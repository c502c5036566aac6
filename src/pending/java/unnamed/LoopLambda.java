/*
 * Callback that adds consecutive integers starting at startIndex to the received IndexCollector.
 * The count comes from the collector, and 2 is used when the collector reports -1.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoopLambda implements Function1 {

    @Override
    public final Object invoke(Object receiver) {
        IndexCollector collector = (IndexCollector) receiver;
        ScopeState state = this.holder.state;
        // Runs without read observation: the observer is restored right after switching.
        StateSnapshot snapshot = StateSnapshot.Companion.getCurrentThreadSnapshot();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }

        StateSnapshot.Companion.restoreNonObservable(snapshot, StateSnapshot.Companion.makeCurrentNonObservable(snapshot), readObserver);
        // Only checks that the holder's state is non-null, throwing NullPointerException
        // otherwise.
        state.getClass();
        int count;
        // For example, startIndex 5 with a count of 3 adds 5, 6 and 7, while a count of -1 adds 5
        // and 6.
        if (collector.getCount() == -1) {
            count = 2;
        } else {
            count = collector.getCount();
        }
        for (int i = 0; i < count; i++) {
            collector.add(this.startIndex + i);
        }
        return Unit.INSTANCE;
    }

    public LoopLambda(ScopeHolder holder, int i) {
        this.holder = holder;
        this.startIndex = i;
    }

    public final ScopeHolder holder;
    public final int startIndex;
}
