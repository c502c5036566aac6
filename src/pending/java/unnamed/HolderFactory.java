/*
 * Builds a DispatcherContextHolder from four untyped arguments, cast in order to WorkDispatcher,
 * Context, ComponentHandler and ComponentListener; an argument of another type makes create throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class HolderFactory implements ComposableContent {
    @Override
    public final Object create(Object field2, Object field3, Object field5, Object field6) {
        WorkDispatcher platformDispatcher = (WorkDispatcher) field2;
        Context applicationContext = (Context) field3;
        ComponentHandler dispatcherHandler = (ComponentHandler) field5;

        DispatcherContextHolder selectionHandle = new DispatcherContextHolder(platformDispatcher, applicationContext, dispatcherHandler, (ComponentListener) field6);

        return selectionHandle;
    }

}
