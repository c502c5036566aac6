package unnamed;

import android.webkit.ValueCallback;

/**
 * The value must be a Boolean; any other type throws ClassCastException.
 */
public final class LoginHomeValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // The received value is not used.
        Boolean value = (Boolean) obj;
    }
}
