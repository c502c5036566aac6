/*
 * Sends each distinct Lottie warning message to the Android log once, recording sent messages in
 * the static LogSet.messages set.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public final class LottieLog {
    public static final LogSet logger = new LogSet();

    public static void init() {
        logger.getClass();
    }

    public static void warnOnce(String message) {
        logger.getClass();
        HashSet<String> loggedMessages = LogSet.messages;
        if (loggedMessages.contains(message)) return;

        Log.w("LOTTIE", message, null);
        loggedMessages.add(message);
    }

    public static void warnOnce(String message, Throwable throwable) {
        logger.getClass();
        HashSet<String> loggedMessages = LogSet.messages;
        // Deduplication keys on the message text only, so a later call with the same text but a
        // different throwable is dropped.
        if (loggedMessages.contains(message)) return;

        Log.w("LOTTIE", message, throwable);
        loggedMessages.add(message);
    }
}
