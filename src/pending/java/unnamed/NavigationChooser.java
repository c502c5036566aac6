/*
 * Chooses which factory builds the holder for a state-machine scope: when the host's enabled state
 * or the override state is true, the active factory is used, and otherwise the default one. Both
 * factories receive the same scope, and the result is cast to ValueHolder.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class NavigationChooser implements Function1 {
    public final NavigationHost host;
    public final Function1 activeFactory;
    public final Function1 defaultFactory;
    public final HostState overrideState;

    public NavigationChooser(NavigationHost navigationHost, Function1 function1, Function1 function12, HostState hostState) {
        this.host = navigationHost;
        this.activeFactory = function1;
        this.defaultFactory = function12;
        this.overrideState = hostState;
    }

    @Override
    public final Object invoke(Object obj) {
        VoiceRepository.Scope scope = (StateMachine) obj;
        // The current entry's destination is read before the choice, and its hierarchy is walked
        // on both branches.
        NavigationHost.Destination destination = (NavigationHost.Destination) ((NavigationEntry) scope.current()).destination;
        // Because || short-circuits, overrideState is read only when the host's enabled flag is
        // false; either flag being true is enough.
        if (((Boolean) ((ObservableState) this.host.enabledState).getValue()).booleanValue() || ((Boolean) this.overrideState.getValue()).booleanValue()) {
            int i = NavigationDestination.DEFAULT_INDEX;
            for (Iterator iterator = NavigationDestination.Companion.hierarchy(destination).iterator(); iterator.hasNext();) {
                NavigationDestination navigationDestination = (NavigationDestination) iterator.next();
            }
            return (ValueHolder) this.activeFactory.invoke(scope);
        }
        int i2 = NavigationDestination.DEFAULT_INDEX;
        for (Iterator iterator2 = NavigationDestination.Companion.hierarchy(destination).iterator(); iterator2.hasNext();) {
            NavigationDestination navigationDestination2 = (NavigationDestination) iterator2.next();
        }
        return (ValueHolder) this.defaultFactory.invoke(scope);
    }
}
