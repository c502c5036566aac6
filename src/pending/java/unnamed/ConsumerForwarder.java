/*
 * Forwards each RxJava value to the Kotlin function it wraps. When kind is 0, the delegate is cast
 * to PeopleAroundEventHandler; any other kind casts it to RepeaterViewBinder. The delegate must
 * match its kind, or the cast throws.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerForwarder implements Consumer {

    public final int kind;
    public final Function1 delegate;

    public ConsumerForwarder(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {

        switch (kind) {

            case 0: {
                ((PeopleAroundEventHandler)this.delegate).invoke(value);
                return;
            }

            default: {
                ((RepeaterViewBinder)this.delegate).invoke(value);
                return;
            }

        }

    }

}
