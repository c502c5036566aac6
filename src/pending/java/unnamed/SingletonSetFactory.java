/*
 * Combines three roles: a static builder of a one-element unmodifiable set, a Gson object
 * constructor that delegates to ConstructorConstructor.l, and a listener event that only
 * type-checks its listener.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SingletonSetFactory implements ObjectConstructor, ListenerGroup.Event {

    public SingletonSetFactory() {
    }

    public static Set singleton(String element) {
        Object[] elements = {element};
        HashSet set = new HashSet<>(1);
        Object first = elements[0];
        // A null element throws NullPointerException before the set is touched.
        Objects.requireNonNull(first);
        // The set is new and empty, so add succeeds and the wrapped set is returned.
        if (set.add(first)) {
            return Collections.unmodifiableSet(set);
        }
        ArgumentFailures.raise(TextConcat.prefixed(first, "duplicate element: "));
        return null;
    }

    /**
     * Both constructor arguments are ignored.
     */
    public SingletonSetFactory(PlayerEventListener.EventTime eventTime, EventData ignored){
    
    }
    @Override
    public Object construct() {
        return ConstructorConstructor.l();
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
