/*
 * Static guards that each hand a failed check to a matching failure helper for arguments, nulls,
 * negatives or state.
 */
package unnamed;

public final class Preconditions3 {
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            ArgumentFailure.raise(str);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            NullValueFailure.raise(str);
        }
    }

    /**
     * Zero passes; only values below zero fail, and no message is given.
     */
    public static void checkNotNegative(int i) {
        if (i < 0) {
            NegativeValueFailure.raise();
        }
    }

    /**
     * Negative values go through the argument failure path with the given message.
     */
    public static void checkNotNegativeWithMessage(int i, String str) {
        if (i < 0) {
            ArgumentFailure.raise(str);
        }
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            StateFailure.raise(str);
        }
    }
}
