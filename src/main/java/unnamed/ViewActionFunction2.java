package unnamed;

import com.norlanor.presenter.sologram.feed.SologramFeedViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1 hands a Throwable to a SologramFeedViewModel's error; the other kinds wait in
 * ViewActionFunction2Parts.
 */
public final class ViewActionFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ((SologramFeedViewModel) target).getError().setValue((Throwable) obj);
                return Unit.INSTANCE;
            default:
                // Kinds 0 and 2 and up were other lambdas (a live user row's fade, a voice listen
                // screen's action button) merged into this function; nothing creates them, so they
                // wait in ViewActionFunction2Parts.
                return Unit.INSTANCE;
        }
    }
}
