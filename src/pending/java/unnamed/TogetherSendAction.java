package unnamed;

import com.norlanor.dorvalia.data.entity.together.TogetherSend;

/**
 * Zero-argument action that passes the captured TogetherSend to the consumer.
 */
public final class TogetherSendAction implements Supplier2 {
    public final wz4 consumer;
    public final TogetherSend send;

    public TogetherSendAction(wz4 consumer, TogetherSend togetherSend) {
        this.consumer = consumer;
        this.send = togetherSend;
    }

    @Override
    public final Object invoke() {
        this.consumer.invoke(this.send);
        return zme.a;
    }
}
