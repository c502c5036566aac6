/*
 * Wraps two different actions as a Function0, chosen by kind. Kind 0 delegates to a static helper
 * of an OkHttp Http2Connection and returns its result. Any other kind raises a PagerState's count
 * by one and returns Unit.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionTask implements Function0 {
    public final int kind;
    public final Object target;

    public ConnectionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Http2Connection.m((Http2Connection) this.target);
            default:
                PagerState pagerState = (PagerState) this.target;
                PagerState.setCount(pagerState, pagerState.getCount() + 1);
                return Unit.INSTANCE;
        }
    }
}
