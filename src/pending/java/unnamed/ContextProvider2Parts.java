package unnamed;

import android.content.Context;

/**
 * WorkplacePageOpener's type 0: what an activity entry point provides for a context, a lambda merged into the
 * verification opener by the shrinker; nothing in the app creates it, and it uses classes the tree lacks
 * (EntryPointAccessor and a provide() entry point), so it stays out of the build.
 */
final class ContextProvider2Parts {
    static Object invoke(Context context) {
        return EntryPointAccessor.get(context, ActivityEntryPoint.class).provide();
    }
}
