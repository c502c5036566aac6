package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
    public final bb2 navigator;
    public final Function1 flaggedFunction;
    public final Function1 defaultFunction;
    public final qe8 flagState;

    public ChainedInvoker(bb2 navigator, Function1 flaggedFunction, Function1 defaultFunction, qe8 flagState) {
        this.navigator = navigator;
        this.flaggedFunction = flaggedFunction;
        this.defaultFunction = defaultFunction;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        dde.b state = (iv) obj;
        ln8 destination = ((gm8) state.c()).b_3;
        bb2.a this_with = (bb2.a) destination;
        // The default function runs only when both the navigator flag and flagState are false. If
        // either is true, the flagged function runs.
        if (!(Boolean) ((bjc) this.navigator.c).getValue() && !(Boolean) this.flagState.getValue()) {
            int e = ln8.e;
            for (Iterator it2 = ln8.a.b(this_with).iterator(); it2.hasNext();) {
                ln8 parent = (ln8) it2.next();
            }
            // Whatever the chosen function returns must be a z14, or the cast throws.
            return (z14) this.defaultFunction.invoke(state);
        }
        int e = ln8.e;
        for (Iterator it3 = ln8.a.b(this_with).iterator(); it3.hasNext();) {
            ln8 parent = (ln8) it3.next();
        }
        return (z14) this.flaggedFunction.invoke(state);
    }
}
