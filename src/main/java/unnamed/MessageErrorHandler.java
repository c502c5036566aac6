/*
 * Adapts a Kotlin one-argument function to a MessageCallback. It casts the argument to
 * BaseModelV2, forwards that model's message, and returns Unit; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageErrorHandler implements Function1<Object, Unit> {
    public final MessageCallback onMessage;

    public MessageErrorHandler(MessageCallback messageCallback) {
        this.onMessage = messageCallback;
    }

    public final Unit invoke(Object t) {
        String message = ((BaseModelV2) t).getMessage();
        this.onMessage.invoke(message);
        return Unit.INSTANCE;
    }
}
