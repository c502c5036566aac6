package unnamed;

import android.webkit.ValueCallback;

import com.norlanor.presenter.main.MainActivity;

/**
 * The received value is ignored; this callback has no effect.
 */
public final class IgnoredBooleanCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        int unsetIndex = MainActivity.UNSET_INDEX;
    }
}
