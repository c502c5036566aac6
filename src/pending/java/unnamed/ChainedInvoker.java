/*
 * Chooses which of two stored functions builds the result for an animated navigation transition.
 * The choice depends on the navigator's pop state and on a mutable flag, and both are read fresh
 * on every call. The chosen function receives the transition scope itself.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
    public final ComposeNavigator navigator;
    public final Function1 flaggedFunction;
    public final Function1 defaultFunction;
    /**
     * Read at each invoke, so a change to this state affects the next transition without
     * rebuilding the object.
     */
    public final MutableState flagState;

    public ChainedInvoker(ComposeNavigator navigator, Function1 flaggedFunction, Function1 defaultFunction, MutableState flagState) {
        this.navigator = navigator;
        this.flaggedFunction = flaggedFunction;
        this.defaultFunction = defaultFunction;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        Transition.Segment state = (AnimatedContentTransitionScope) obj;
        // Whatever c() returns must be a NavBackStackEntry, and its destination must be a
        // ComposeNavigator.Destination, or the casts throw ClassCastException before either
        // function runs.
        NavDestination destination = ((NavBackStackEntry) state.c()).getDestination();
        ComposeNavigator.Destination this_with = (ComposeNavigator.Destination) destination;
        // The default function runs only when both the navigator flag and flagState are false. If
        // either is true, the flagged function runs.
        if (!(Boolean) ((androidx.compose.runtime.State) this.navigator.isPop$navigation_compose_release()).getValue() && !(Boolean) this.flagState.getValue()) {
            int e = NavDestination.e;
            for (Iterator it2 = NavDestination.Companion.getHierarchy(this_with).iterator(); it2.hasNext();) {
                NavDestination parent = (NavDestination) it2.next();
            }
            // Whatever the chosen function returns must be a z14, or the cast throws.
            return (z14) this.defaultFunction.invoke(state);
        }
        int e = NavDestination.e;
        for (Iterator it3 = NavDestination.Companion.getHierarchy(this_with).iterator(); it3.hasNext();) {
            NavDestination parent = (NavDestination) it3.next();
        }
        // Reached when the navigator reports a pop or flagState holds true. For example, a pop
        // with flagState false still takes this path.
        return (z14) this.flaggedFunction.invoke(state);
    }
}
