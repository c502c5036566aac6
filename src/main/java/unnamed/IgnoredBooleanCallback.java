/*
 * A WebView value callback whose onReceiveValue ignores every value, null included.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class IgnoredBooleanCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
    }
}
