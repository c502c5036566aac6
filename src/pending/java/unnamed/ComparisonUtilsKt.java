/*
 * Static helpers: three-way comparison of ints and longs that yields -1, 0 or 1, equality that
 * accepts nulls, string concatenation, and two throwing helpers. throwUninitialized() uses
 * sanitizeStackTrace() to cut this class's frames from the trace, so the trace begins at the
 * caller.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;

public final class ComparisonUtilsKt {
    public static int compare(int left, int right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null value.
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(long left, long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    public static String concatWith(Object obj, String str) {
        // The string comes first: concatWith(5, "n=") returns "n=5".
        return str + obj;
    }

    public static void throwReifiedCallUnsupported() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Drops every frame up to and including the last one whose class name equals str; if no frame
     * matches, lastIndex stays -1 and the whole trace is kept.
     */
    public static void sanitizeStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (str.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        runtimeException.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    public static final void throwUninitialized(String str) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(StringUtils.concat("lateinit property ", str, " has not been initialized"));
        sanitizeStackTrace(uninitializedPropertyAccessException, ComparisonUtilsKt.class.getName());
        throw uninitializedPropertyAccessException;
    }

    public static final class EmptyMarker {
    }
}
