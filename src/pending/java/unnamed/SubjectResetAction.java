/*
 * When run as an RxJava Action, sets the view model's isLoadingState flow to false, retrying
 * compareAndSet until one attempt succeeds.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubjectResetAction implements Action {
    public final PeopleAroundViewModel subject;

    public SubjectResetAction(PeopleAroundViewModel subject) {
        this.subject = subject;
    }

    @Override
    public final void run() {
        MutableStateFlow state = this.subject.isLoadingState;

        Object prevValue, nextValue;
        // The compare-and-set loop leaves isLoadingState false even if other writers race this
        // update.
        do {
            prevValue = state.getValue();
            // The target is false on every pass, whatever prevValue was read.
            nextValue = false;
        } while (!state.compareAndSet(prevValue, nextValue));
    }
}
