/*
 * Sends a native result back into a web page. It builds a javascript: URL that calls
 * dorvaliaInterface.nativeCallback with the request's callback id and the result's code, escaped
 * payload and flag. It then runs that URL on the holder's web activity.
 */
package unnamed;

import com.norlanor.presenter.web.BaseWebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JavascriptCallbackInvoker implements Function1 {
    public final WebActivityHolder host;
    public final ActionRequest callbackInfo;

    public JavascriptCallbackInvoker(WebActivityHolder closureReference, ActionRequest closureCallbackInfo) {
        this.host = closureReference;
        this.callbackInfo = closureCallbackInfo;
    }

    @Override
    public final Object invoke(Object result) {
        JavascriptResult result2 = (JavascriptResult) result;
        String callbackId = this.callbackInfo.callbackId;
        WebActivityHolder contextReference = this.host;
        String responseJson = result2.payload;
        // The payload sits inside single quotes after escaping, so a null payload reaches the page
        // as the four-letter text null rather than a JS null.
        String sb = "javascript:dorvaliaInterface.nativeCallback(" + callbackId + ", " + result2.code + ", '" + escapeJsString(responseJson) + "', " + result2.flag + ");";
        ((BaseWebActivity) contextReference.activity).executeJavascriptCallback(sb);
        return Unit.INSTANCE;
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Control characters, both quotes, backslash, percent, angle brackets and the two JS
            // line separators are written as a backslash, a u and four hex digits. For example, a
            // single quote (0x27) becomes backslash-u0027.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c == '\u2028' || c == '\u2029') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
