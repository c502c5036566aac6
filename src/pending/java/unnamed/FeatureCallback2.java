package unnamed;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

/**
 * Feature check callback that forwards the result to the app events manager,
 * plus small string helpers.
 */
public final class FeatureCallback2 implements FeatureManager.Callback {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Always throws. The message is the given text followed by the value, so "bad: " and 3 give
     * "bad: 3".
     */
    public static void throwWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text);
    }

    /**
     * Passes the flag on unchanged.
     */
    @Override
    public void onCompleted(boolean success) {
        AppEventsManager$start$1.d(success);
    }
}
