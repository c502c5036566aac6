/*
 * Static pass-throughs to ContextCompat, so Java callers get a colour or register a receiver in
 * one call; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour and receiver registration, as the NStation screens call them. */
public final class ContextCompatUtils {
    private ContextCompatUtils() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * The flags are handed to ContextCompat unchanged.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
