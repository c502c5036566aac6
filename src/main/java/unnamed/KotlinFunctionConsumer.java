/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each item to target and discards
 * the result.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class KotlinFunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public KotlinFunctionConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        // Both branches call target the same way, so kind does not change the outcome.
        switch (kind) {

            case 0:
                target.invoke(p0);
                break;
            default:
                target.invoke(p0);
                break;
        }
    }
}
