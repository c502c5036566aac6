/*
 * Callable that builds a new JsReplyProxyAdapter on each call and points it at the stored boundary
 * interface. Every call returns a distinct adapter, and all of them share that one interface.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyCallable implements Callable<Object> {

    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public ReplyProxyCallable(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }

    @Override
    public final Object call() {
        JsReplyProxyAdapter proxy = new JsReplyProxyAdapter();
        proxy.boundaryInterface = this.boundaryInterface;
        return proxy;
    }
}
