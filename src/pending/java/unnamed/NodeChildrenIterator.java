/*
 * Reads a state machine's current navigation entry, casts its destination to
 * NavigationNode.Destination, walks that node's hierarchy and returns null.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class NodeChildrenIterator implements Function1 {
    @Override
    public final Object invoke(Object input) {
        NavigationEntry currentState = (NavigationEntry) ((StateMachine) input).getCurrent();
        NavigationDestination destination = currentState.destination;

        destination.getClass();
        // The cast throws ClassCastException when the destination is of another kind.
        NavigationNode.Destination node = (NavigationNode.Destination) destination;
        // Both values are read from NavigationDestination, but only alphabet is used.
        int modifiers = NavigationDestination.defaultFlags;
        Tall alphabet = NavigationDestination.Companion;
        Iterator destinationIterator = alphabet.hierarchy(node).iterator();
        // The hierarchy is walked, but none of its entries is used
        while (destinationIterator.hasNext()) {
            NavigationDestination currentChild = (NavigationDestination)destinationIterator.next();
        }

        return null;
    }
}
