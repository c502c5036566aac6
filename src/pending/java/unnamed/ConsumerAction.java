/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer. Each accepted value is passed to
 * the stored action, whose concrete class is picked by the type code fixed at construction.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerAction implements Consumer {
    public final int type;
    public final Function1 action;

    public ConsumerAction(int i, Function1 function1) {
        this.type = i;
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 action = this.action;
        // type picks the concrete action class. A mismatched action makes the cast throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((ValueAction) action).invoke(obj);
                return;
            // Every type other than 0, negatives included, takes this branch.
            default:
                VoiceAction voiceAction = (VoiceAction) action;
                voiceAction.invoke(obj);
                return;
        }
    }
}
