/*
 * ArrayDeque whose add always throws, because throw null raises a NullPointerException.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RejectingDeque extends ArrayDeque {

    @Override
    public final boolean add(Object o) {
        throw null;
    }
}
