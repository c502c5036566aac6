/*
 * Rx mapping function that turns each item into a SingleSource by delegating to the held Kotlin
 * function. Kind 0 expects a SingleFactory, and any other kind expects a ProfileErrorHandler.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class SingleMapperFunction implements Function
{

    public SingleMapperFunction(int i, Function1 function1)
    {
        kind = i;
        delegate = function1;
    }

    @Override
    public final Object apply(Object obj)
    {
        int i = kind;
        Function1 function1 = delegate;
        switch(i)
        {
        case 0:
            SingleFactory singleFactory = (SingleFactory)function1;
            // getClass() rejects a null item with a NullPointerException before delegating.
            obj.getClass();
            // The delegate's result is cast to SingleSource, so the delegate has to return one.
            return (SingleSource)singleFactory.invoke(obj);

        default:
            ProfileErrorHandler profileErrorHandler = (ProfileErrorHandler)function1;
            obj.getClass();
            return (SingleSource)profileErrorHandler.invoke(obj);
        }
    }

    public final int kind;
    public final Function1 delegate;
}
