/*
 * Rejects null inputs: accept throws NullPointerException through Guava's checkNotNull and
 * otherwise does nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

/**
 * 非空检查消费者
 */
public final class NonNullConsumer2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
