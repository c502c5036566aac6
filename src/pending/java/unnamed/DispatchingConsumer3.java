/*
 * Forwards each item an RxJava stream emits to a stored Kotlin callback, with the fixed kind
 * choosing which callback type it is cast to.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DispatchingConsumer3 implements Consumer
{

    public final int kind;
    public final Function1 delegate;

    public DispatchingConsumer3(int i, Function1 function1)
    {
        // Both fields are final, so a consumer's dispatch never changes after construction.
        kind = i;
        delegate = function1;
    }

    @Override
    public final void accept(Object obj)
    {
        int i = kind;
        Function1 function1 = delegate;
        // Kind 0 needs a SuccessCallback delegate. Every other kind needs an EventCallback, or the
        // cast throws.
        switch(i)
        {
        case 0:
            ((SuccessCallback)function1).invoke(obj);
            break;

        // Kind 1 and the default branch make the same call.
        case 1:
            ((EventCallback)function1).invoke(obj);
            break;

        default:
            ((EventCallback)function1).invoke(obj);
            break;
        }
    }
}
