/*
 * A small logging facade. getInstance creates one shared LogcatLogger at level 3 the first time it
 * is called and returns that same instance on every later call. The level is a threshold checked
 * against fixed limits in each method: 3 for verbose, 4 for debug, 5 for warning and 6 for error.
 * error and warning forward to android.util.Log.
 */
package unnamed;

import android.util.Log;

public abstract class Logger2 {
    public static LogcatLogger defaultLogger = null;

    public static final class LogcatLogger extends Logger2 {
        public final int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public final void verbose(Throwable... throwables) {
            int i = level;
            if (i <= 3 && throwables.length >= 1) {
                Throwable it = throwables[0];
            }
        }

        @Override
        public final void error(String tag, String message, Throwable... throwables) {
            int i = level;
            // Example: the default level 3 passes 3 <= 6, so errors are logged, while a logger
            // built with level 7 drops them.
            if (i <= 6) {
                if (throwables.length >= 1) {
                    // Only the first throwable is attached, and any further varargs entries are
                    // ignored.
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public final void debug(Throwable... throwables) {
            int i = level;
            if (i <= 4 && throwables.length >= 1) {
                Throwable it = throwables[0];
            }
        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            int i = level;
            if (i <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }

    /**
     * The method is static synchronized, so it already holds the Logger2.class monitor. The inner
     * block re-enters that same lock.
     */
    public static synchronized Logger2 getInstance() {
        Logger2 logger;
        synchronized (Logger2.class) {
            if (defaultLogger == null) {
                defaultLogger = new LogcatLogger(3);
            }
            logger = defaultLogger;
        }
        return logger;
    }

    /**
     * Prefixes "WM-" and keeps at most the first 20 characters of tag, so the result is never
     * longer than 23 characters. For example, a 25-character tag keeps its first 20, and a
     * 20-character tag is kept whole.
     */
    public static String createTag(String tag) {
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public abstract void verbose(Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void debug(Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);
}
