/*
 * Always throws an IllegalStateException whose message is the given prefix, then the fragment's
 * toString, then " is already attached to a FragmentManager."
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentChecks {
    public static void throwAlreadyAttached(Fragment parent, String message) {
        throw new IllegalStateException(new StringBuilder(message)
                .append(parent.toString())
                .append(" is already attached to a FragmentManager.")
                .toString());
    }
}
