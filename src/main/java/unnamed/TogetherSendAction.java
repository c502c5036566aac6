/*
 * No-argument Kotlin callback that passes the TogetherSend captured at construction to the stored
 * consumer each time it runs, then returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TogetherSendAction implements Function0 {
    public final Function1 consumer;
    public final TogetherSend send;

    public TogetherSendAction(Function1 consumer, TogetherSend togetherSend) {
        this.consumer = consumer;
        this.send = togetherSend;
    }

    @Override
    public final Object invoke() {
        this.consumer.invoke(this.send);
        return Unit.INSTANCE;
    }
}
