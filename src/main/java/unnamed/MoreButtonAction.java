/*
 * Adapts a Kotlin Function0 to an RxJava Action; run discards the function's result.
 */
package unnamed;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

public final class MoreButtonAction implements Action {
    public final Function0 action;

    public MoreButtonAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
