/*
 * Adapts the voice-detail mapper to an RxJava Function and casts its result to SingleSource, so it
 * can feed an operator such as flatMap.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleSourceFunctionA implements Function {
    public final MyVoiceDetailErrorMapper invoker;

    public SingleSourceFunctionA(MyVoiceDetailErrorMapper myVoiceDetailErrorMapper) {
        invoker = myVoiceDetailErrorMapper;
    }

    @Override
    public final Object apply(Object result) {
        // A null input throws NullPointerException before the mapper is called.
        result.getClass();
        return (SingleSource) this.invoker.invoke(result);
    }
}
