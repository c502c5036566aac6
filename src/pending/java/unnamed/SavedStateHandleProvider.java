/*
 * Supplies a back stack entry's SavedStateHandle on demand. The entry must already be on the back
 * stack, and its lifecycle must not be DESTROYED. Otherwise Errors.illegalState is called with the
 * matching message, and null is returned if that call comes back. If both checks pass, the handle
 * comes from the entry's SavedStateViewModel, looked up through a provider built from the entry's
 * host and default factory.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SavedStateHandleProvider implements Function0 {

    public final BackStackEntryHolder holder;

    public SavedStateHandleProvider(BackStackEntryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        BackStackEntry entry = this.holder.entry;
        if (!entry.addedToBackStack) {
            Errors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
            return null;
        }
        if (entry.lifecycle.state != LifecycleEvent.State.DESTROYED) {
            ModelProvider provider = ((ModelProvider.Creator) null).create(entry.host, (ModelProvider.Factory) entry.defaultFactory.getValue(), 4);
            KotlinClass modelClass = Reflections.factory.getKotlinClass(BackStackEntry.SavedStateViewModel.class);
            return ((BackStackEntry.SavedStateViewModel) ModelProviders.get(provider.impl, modelClass)).handle;
        }
        Errors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
        return null;
    }
}
