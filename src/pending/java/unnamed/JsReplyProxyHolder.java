/*
 * Web message listener holding a settable JavaScript reply proxy.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder extends WebMessageListenerBase {
	public JsReplyProxyBoundaryInterface replyProxy;
}
