/*
 * Logs channel trace events through java.util.logging and puts the log id in brackets before each
 * message. The constructor checks its arguments and immediately logs a creation event at info
 * severity. logEvent turns the severity into a fine-grained level and passes the text to log,
 * which builds a LogRecord only when that level is enabled.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelEventTracer {
    /**
     * The logger is named after TracedChannelLogger rather than this class, so that logger's level
     * settings govern these records.
     */
    public static final Logger logger = Logger.getLogger(TracedChannelLogger.class.getName());
    public final Object lock = new Object();
    public final TypeId logId;

    public ChannelEventTracer(TypeId logId, long timestampNanos, String str) {
        Preconditions.checkNotNull(str, "description");
        this.logId = Preconditions.checkNotNull(logId, "logId");
        String concat = str.concat(" created");
        TraceEvent.Severity severity = TraceEvent.Severity.CT_INFO;
        Long timestamp = timestampNanos;
        Preconditions.checkNotNull(concat, "description");
        Preconditions.checkNotNull(severity, "severity");
        Preconditions.checkNotNull(timestamp, "timestampNanos");
        Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
        logEvent(new TraceEvent(concat, severity, timestampNanos, null));
    }

    /**
     * Setting the source class and method explicitly stops the logging framework from inferring
     * them from the call stack.
     */
    public static void log(TypeId logId, Level level, String str) {
        Logger logger2 = logger;
        if (logger2.isLoggable(level)) {
            LogRecord logRecord = new LogRecord(level, "[" + logId + "] " + str);
            logRecord.setLoggerName(logger2.getName());
            logRecord.setSourceClassName(logger2.getName());
            logRecord.setSourceMethodName("log");
            logger2.log(logRecord);
        }
    }

    public final void logEvent(TraceEvent event) {
        Level level;
        // Errors log at FINE, warnings at FINER, and everything else at FINEST, including the
        // CT_INFO creation event. Under the default INFO level none of them are printed.
        switch (event.severity) {
            case CT_ERROR:
                level = Level.FINE;
                break;
            case CT_WARNING:
                level = Level.FINER;
                break;
            default:
                level = Level.FINEST;
                break;
        }
        synchronized (this.lock) {
        }
        log(this.logId, level, event.description);
    }
}
